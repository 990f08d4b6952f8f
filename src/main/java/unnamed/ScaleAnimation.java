/*
 * A one-shot modifier: the first onUpdate tells the listeners it started, each call scales the
 * entity by the capped elapsed time, and the call that reaches the duration tells them it ended
 * and returns true, so GameEntity drops it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Scales its entity linearly from one factor to another over a duration; its listeners hear the
 * start and the end.
 */
public class ScaleAnimation implements EntityModifier {
	private final float duration;
	private final float from;
	private final float to;
	private final ArrayList<EventSink<SceneEntity>> listeners = new ArrayList<EventSink<SceneEntity>>();
	private float elapsed;
	private boolean started;

	public ScaleAnimation(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public void addListener(EventSink<SceneEntity> listener) {
		listeners.add(listener);
	}

	@Override
	public boolean onUpdate(float elapsedSeconds, SceneEntity entity) {
		if (!started) {
			started = true;
			for (EventSink<SceneEntity> listener : listeners) listener.onEventSent(this, entity);
		}
		// Capping lands the last step exactly on to: duration 2, from 1, to 3 and steps of 1.5
		// give 2.5, then 3.
		elapsed = Math.min(duration, elapsed + elapsedSeconds);
		entity.setScale(from + (to - from) * elapsed / duration);
		if (elapsed < duration) return false;
		for (EventSink<SceneEntity> listener : listeners) listener.applyEvent(this, entity);
		return true;
	}
}
