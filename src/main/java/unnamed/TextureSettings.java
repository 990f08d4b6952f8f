package unnamed;

/**
 * How textures are sampled when drawn scaled: BILINEAR filters them.
 */
public enum TextureSettings {
	BILINEAR
}
