package unnamed;

import android.graphics.Typeface;

/**
 * Makes fonts from a Typeface (the texture size and settings were the GPU glyph atlas's; Canvas
 * draws glyphs directly).
 */
public class FontCreator {
	public static GameFont create(FontManager fontManager, TextureManager textureManager, int width, int height, TextureSettings settings,
			Typeface typeface, float size, boolean antiAlias, int packedColor) {
		return new GameFont(typeface, size, antiAlias, packedColor);
	}
}
