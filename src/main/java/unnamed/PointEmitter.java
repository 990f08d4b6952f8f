package unnamed;

/**
 * The point that a particle effect spawns its particles at.
 */
public class PointEmitter {
	final float x;
	final float y;

	public PointEmitter(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
