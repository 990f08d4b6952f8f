package unnamed;

import android.content.Context;

/**
 * Makes textures from asset images on an atlas (x and y, the place on a GPU atlas, are not used
 * by Canvas).
 */
public class RegionFactory {
	public static SpriteTexture createFromAsset(TextureAtlas atlas, Context context, String path, int x, int y) {
		SpriteTexture texture = new SpriteTexture(context, path);
		atlas.add(texture);
		return texture;
	}

	public static ShapeTexture createTiledFromAsset(TextureAtlas atlas, Context context, String path, int x, int y, int columns, int rows) {
		ShapeTexture texture = new ShapeTexture(context, path, columns, rows);
		atlas.add(texture);
		return texture;
	}
}
