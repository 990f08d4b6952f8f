package unnamed;

/**
 * A tiled sprite that shows one tile at a time and is a touch area over its own rectangle.
 */
public class BaseShape extends BaseSprite implements TouchArea {
	private int tileIndex;

	public BaseShape(float x, float y, float width, float height, ShapeTexture texture, SpriteListener listener) {
		super(x, y, width, height, texture, listener);
	}

	public void setTileIndex(int index) {
		tileIndex = index;
	}

	@Override
	int getTileIndex() {
		return tileIndex;
	}

	/**
	 * Whether the scene point lies on the shape: its position plus those of its parents is its
	 * centre.
	 */
	@Override
	public boolean contains(float sceneX, float sceneY) {
		float centerX = getX();
		float centerY = getY();
		for (GameEntity p = getParent(); p != null; p = p.getParent()) {
			centerX += p.getX();
			centerY += p.getY();
		}
		return Math.abs(sceneX - centerX) <= getWidth() / 2 && Math.abs(sceneY - centerY) <= getHeight() / 2;
	}

	@Override
	public boolean onAreaTouched(AreaTouchEvent event, float x, float y) {
		return false;
	}
}
