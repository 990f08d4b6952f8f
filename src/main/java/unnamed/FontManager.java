package unnamed;

/**
 * What fonts are loaded into. Canvas draws text straight from a Typeface, so there is nothing to
 * manage: the engine's activity stands here (see EngineActivity).
 */
public interface FontManager {
}
