package unnamed;

import java.util.ArrayList;

/**
 * Holds the textures made on it; load() decodes them from the assets. The size is that of the
 * original GPU atlas; Canvas keeps each image whole, so it is not used.
 */
public class TextureAtlas {
	private final TextureSettings settings;
	private final ArrayList<SpriteTexture> textures = new ArrayList<SpriteTexture>();

	public TextureAtlas(TextureManager manager, int width, int height, TextureSettings settings) {
		this.settings = settings;
	}

	void add(SpriteTexture texture) {
		textures.add(texture);
	}

	public void load() {
		for (SpriteTexture texture : textures) texture.load(settings);
	}
}
