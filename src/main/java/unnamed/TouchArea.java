package unnamed;

/**
 * A part of the scene that receives the touches on it (GameScene.registerTouchArea).
 */
public interface TouchArea {
	boolean contains(float sceneX, float sceneY);

	/**
	 * Receives a touch on the area at scene point (x, y); true if it was handled.
	 */
	boolean onAreaTouched(AreaTouchEvent event, float x, float y);
}
