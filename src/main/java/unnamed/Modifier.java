package unnamed;

/**
 * Changes an item over engine time.
 */
public interface Modifier<T> {
	/**
	 * Advances by the elapsed seconds; true once the modifier has ended.
	 */
	boolean onUpdate(float elapsedSeconds, T item);
}
