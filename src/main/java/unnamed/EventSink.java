package unnamed;

/**
 * Hears a modifier start (onEventSent) and end (applyEvent).
 */
public interface EventSink<T> {
	void onEventSent(Modifier<T> modifier, T item);

	void applyEvent(Modifier<T> modifier, T item);
}
