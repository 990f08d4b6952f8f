package unnamed;

/**
 * The part of the scene shown: a rectangle of scene coordinates, narrowed about its centre by the
 * zoom factor.
 */
public class GameCamera {
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private float zoom = 1;

	public GameCamera(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setZoomFactor(float zoom) {
		this.zoom = zoom;
	}

	float getLeft() {
		return x + (width - getWidth()) / 2;
	}

	float getTop() {
		return y + (height - getHeight()) / 2;
	}

	float getWidth() {
		return width / zoom;
	}

	float getHeight() {
		return height / zoom;
	}
}
