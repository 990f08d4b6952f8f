package unnamed;

import android.graphics.Rect;

/**
 * Shows the camera in the largest part of the view with the camera's aspect, centred.
 */
public class RatioPolicy {
	private final float ratio;

	public RatioPolicy(float width, float height) {
		ratio = width / height;
	}

	Rect place(int viewWidth, int viewHeight) {
		int width = Math.min(viewWidth, Math.round(viewHeight * ratio));
		int height = Math.min(viewHeight, Math.round(viewWidth / ratio));
		int left = (viewWidth - width) / 2;
		int top = (viewHeight - height) / 2;
		return new Rect(left, top, left + width, top + height);
	}
}
