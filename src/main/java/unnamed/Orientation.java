package unnamed;

import android.content.pm.ActivityInfo;

/**
 * The screen orientation that the engine's activity asks for.
 */
public enum Orientation {
	LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	final int screenOrientation;

	Orientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}
}
