package unnamed;

/**
 * A particle: its sprite and its age in engine seconds.
 */
public class Actor<T> {
	private final T sprite;
	float age;

	Actor(T sprite) {
		this.sprite = sprite;
	}

	public T getSprite() {
		return sprite;
	}
}
