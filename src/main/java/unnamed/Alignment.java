package unnamed;

import android.graphics.Paint;

/**
 * Where text sits on its label's position.
 */
public enum Alignment {
	CENTER(Paint.Align.CENTER);

	final Paint.Align align;

	Alignment(Paint.Align align) {
		this.align = align;
	}
}
