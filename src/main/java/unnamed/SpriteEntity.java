package unnamed;

/**
 * An entity that can leave the tree and drop a timer (GameEntity implements it).
 */
public interface SpriteEntity extends BodyEntity {
	void unregisterTimer(TimerEvent timer);
}
