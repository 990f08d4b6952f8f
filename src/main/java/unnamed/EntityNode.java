package unnamed;

/**
 * An entity that holds children, a position and timers: a layer of the scene (GameEntity
 * implements it).
 */
public interface EntityNode extends SceneEntity {
	void attachChild(GameEntity child);

	void setPosition(float x, float y);

	void registerUpdateHandler(DelayTimer timer);
}
