package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A line of text in a font, at the font's size or the size given, tinted by the label's colour.
 * setText only stores the text, so any thread may call it; drawing reads it.
 */
public class TextLabel extends GameEntity {
	private final GameFont font;
	private final float size;
	private final TextStyle style;
	private volatile String text;

	public TextLabel(float x, float y, GameFont font, String text, int size, TextStyle style, SpriteListener listener) {
		super(x, y);
		this.font = font;
		this.text = text;
		this.size = size;
		this.style = style;
	}

	public TextLabel(float x, float y, GameFont font, String text, TextStyle style, SpriteListener listener) {
		this(x, y, font, text, Math.round(font.size), style, listener);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Draws the text with its middle on the position, vertically too.
	 */
	@Override
	void onDraw(Canvas canvas, float alpha) {
		Paint paint = font.paint;
		if (paint == null) return;
		int c = font.color;
		paint.setColor(Color.argb(Math.round(alpha * Color.alpha(c)), Math.round(Color.red(c) * color.red),
				Math.round(Color.green(c) * color.green), Math.round(Color.blue(c) * color.blue)));
		paint.setTextSize(size);
		paint.setTextAlign(style.alignment.align);
		canvas.drawText(text, 0, -(paint.ascent() + paint.descent()) / 2, paint);
	}
}
