package unnamed;

/**
 * Calls its callback once, when the given engine time has passed on the entity it is registered
 * on. It stays registered until unregistered.
 */
public class DelayTimer implements TimerEvent {
	private final float seconds;
	private final EventCallback callback;
	private float elapsed;
	private boolean fired;

	public DelayTimer(float seconds, EventCallback callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	void onUpdate(float elapsedSeconds) {
		if (fired) return;
		elapsed += elapsedSeconds;
		if (elapsed >= seconds) {
			fired = true;
			callback.onEvent(this);
		}
	}
}
