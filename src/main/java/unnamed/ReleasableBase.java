/*
 * Runs the subclass hook onReleased() after release(); refresh(), release() and getRegistry() each
 * call runPendingRelease() first, which fires the hook only while the released flag is set.
 */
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
		this.released = true;

		runPendingRelease();
	}

	// Invokes onReleased() once after this instance has been marked as released.
	protected void runPendingRelease() {
		if (this.released) {
			// The flag is cleared before the callback, so a nested call from onReleased() does not
			// run the hook a second time.
			this.released = false;
			onReleased();
		}
	}
}
