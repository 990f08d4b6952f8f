package unnamed;

/**
 * A colour of red, green and blue parts from 0 to 1.
 */
public class GameColor {
	public static final int WHITE_PACKED = 0xFFFFFFFF;

	final float red;
	final float green;
	final float blue;

	public GameColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * The colour as an opaque ARGB int.
	 */
	public int toPackedInt() {
		return 0xFF000000 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
	}
}
