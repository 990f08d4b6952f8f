package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A typeface at a size and colour; load() makes the paint that labels draw with.
 */
public class GameFont {
	private final Typeface typeface;
	final float size;
	private final boolean antiAlias;
	final int color;
	Paint paint;

	GameFont(Typeface typeface, float size, boolean antiAlias, int color) {
		this.typeface = typeface;
		this.size = size;
		this.antiAlias = antiAlias;
		this.color = color;
	}

	public void load() {
		paint = new Paint();
		paint.setTypeface(typeface);
		paint.setAntiAlias(antiAlias);
	}
}
