package unnamed;

/**
 * Owns a task that OwnerRunnable runs.
 */
public interface TaskOwner {
	void runTask();
}
