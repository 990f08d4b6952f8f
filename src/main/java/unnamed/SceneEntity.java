package unnamed;

/**
 * An entity that modifiers work on (GameEntity implements it).
 */
public interface SceneEntity extends SpriteEntity {
	void registerModifier(EntityModifier modifier);

	void clearModifiers();

	void setScale(float scale);
}
