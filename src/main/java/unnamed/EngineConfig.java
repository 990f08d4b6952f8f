package unnamed;

/**
 * What the engine's activity is set up with: full screen or not, orientation, how the camera is
 * fitted into the view, the camera, and the touch options.
 */
public class EngineConfig {
	final boolean fullScreen;
	final Orientation orientation;
	final RatioPolicy ratioPolicy;
	final GameCamera camera;
	private final TouchOptions touchOptions = new TouchOptions();

	public EngineConfig(boolean fullScreen, Orientation orientation, RatioPolicy ratioPolicy, GameCamera camera) {
		this.fullScreen = fullScreen;
		this.orientation = orientation;
		this.ratioPolicy = ratioPolicy;
		this.camera = camera;
	}

	public TouchOptions getTouchOptions() {
		return touchOptions;
	}

	/**
	 * With multi-touch on, the downs of further fingers reach the scene too.
	 */
	public static class TouchOptions {
		boolean multiTouch;

		public void setMultiTouchEnabled(boolean enabled) {
			multiTouch = enabled;
		}
	}
}
