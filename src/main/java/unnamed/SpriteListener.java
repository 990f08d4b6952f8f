package unnamed;

/**
 * What each sprite is handed on creation. Canvas drawing needs no vertex buffers: the engine's
 * activity stands here (see EngineActivity).
 */
public interface SpriteListener {
}
