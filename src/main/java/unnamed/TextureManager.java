package unnamed;

/**
 * What textures are loaded into. Drawing with Canvas keeps each image as a Bitmap, so there is
 * no graphics memory to manage: the engine's activity stands here (see EngineActivity).
 */
public interface TextureManager {
}
