package unnamed;

import android.content.Context;
import android.graphics.Rect;

/**
 * An image cut into equal tiles, columns by rows, counted row by row from the top left.
 */
public class ShapeTexture extends SpriteTexture {
	private final int columns;
	private final int rows;

	ShapeTexture(Context context, String path, int columns, int rows) {
		super(context, path);
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	int getWidth() {
		return bitmap.getWidth() / columns;
	}

	@Override
	int getHeight() {
		return bitmap.getHeight() / rows;
	}

	@Override
	Rect getTile(int index) {
		int left = index % columns * getWidth();
		int top = index / columns * getHeight();
		return new Rect(left, top, left + getWidth(), top + getHeight());
	}
}
