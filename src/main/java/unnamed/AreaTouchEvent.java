package unnamed;

/**
 * A touch in scene (camera) coordinates, as the engine view hands it to the scene.
 */
public class AreaTouchEvent implements TouchInput {
	private final int action;
	private final float x;
	private final float y;

	AreaTouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	@Override
	public int getAction() {
		return action;
	}

	float getX() {
		return x;
	}

	float getY() {
		return y;
	}
}
