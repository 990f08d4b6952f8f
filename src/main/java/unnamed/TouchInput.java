package unnamed;

/**
 * A touch; its action is MotionEvent's (0 down, 1 up, 2 move, 3 cancel).
 */
public interface TouchInput {
	int getAction();
}
