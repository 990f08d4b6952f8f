/*
 * onDraw draws the texture's current tile into a rectangle centred on the canvas origin. The alpha
 * arrives from the caller as a value from 0 to 1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A sprite: a texture drawn centred on its position, at the texture's size or at the size given.
 */
public class BaseSprite extends GameEntity {
	final SpriteTexture texture;
	private final float width;
	private final float height;
	private final Paint paint = new Paint();

	public BaseSprite(float x, float y, SpriteTexture texture, SpriteListener listener) {
		this(x, y, 0, 0, texture, listener);
	}

	public BaseSprite(float x, float y, float width, float height, SpriteTexture texture, SpriteListener listener) {
		super(x, y);
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	float getWidth() {
		// A width or height of 0, which the shorter constructor gives, falls back to the texture's
		// own size.
		return width > 0 ? width : texture.getWidth();
	}

	float getHeight() {
		return height > 0 ? height : texture.getHeight();
	}

	int getTileIndex() {
		return 0;
	}

	@Override
	void onDraw(Canvas canvas, float alpha) {
		float w = getWidth() / 2;
		float h = getHeight() / 2;
		// Alpha from 0 to 1 becomes the paint's 0 to 255; for example, 0.5 gives 128.
		paint.setAlpha(Math.round(alpha * 255));
		paint.setFilterBitmap(texture.filter);
		canvas.drawBitmap(texture.bitmap, texture.getTile(getTileIndex()), new RectF(-w, -h, w, h), paint);
	}
}
