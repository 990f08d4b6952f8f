package unnamed;

/**
 * Works on each particle of an effect: start when it is spawned, update on each engine update.
 */
public interface Behavior<T> {
	void start(Actor<T> actor);

	void update(Actor<T> actor);
}
