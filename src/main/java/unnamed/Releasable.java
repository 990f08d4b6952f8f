package unnamed;

/**
 * Something that can be released and refreshed (ReleasableBase).
 */
public interface Releasable {
	void refresh();

	void release();
}
