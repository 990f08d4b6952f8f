package unnamed;

/**
 * Called by a DelayTimer when its time has passed.
 */
public interface EventCallback {
	void onEvent(TimerEvent timer);
}
