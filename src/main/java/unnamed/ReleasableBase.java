package unnamed;

public abstract class ReleasableBase implements Releasable {
	private Registry<? extends Releasable> registry;
	private boolean released;

	protected Registry<? extends Releasable> getRegistry() {
		runPendingRelease();
		return this.registry;
	}

	protected abstract void onReleased();

	@Override
	public void refresh() {
		runPendingRelease();
	}

	@Override
	public void release() {
		// Runs before the flag is set, so onReleased() fires only on later refresh(), release() or
		// getRegistry() calls, each time.
		runPendingRelease();

		this.released = true;
	}

	// Invokes onReleased() once this instance has been marked as released.
	protected void runPendingRelease() {
		if (this.released) {
			onReleased();
		}
	}
}
