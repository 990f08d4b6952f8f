package unnamed;

/**
 * An entity that can leave the scene tree (GameEntity implements it).
 */
public interface BodyEntity {
	void detachSelf();
}
