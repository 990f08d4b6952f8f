/*
 * Sets a particle sprite's rotation from the particle's age: the start angle before fromTime, the
 * end angle after toTime, and a straight line between them.
 */
package unnamed;

/**
 * Turns a particle linearly from one angle to another (degrees) between two ages.
 */
public class RotationChange implements Behavior<BaseSprite> {
	private final float fromTime;
	private final float toTime;
	private final float fromAngle;
	private final float toAngle;

	public RotationChange(float fromTime, float toTime, float fromAngle, float toAngle) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromAngle = fromAngle;
		this.toAngle = toAngle;
	}

	@Override
	public void start(Actor<BaseSprite> actor) {
		update(actor);
	}

	@Override
	public void update(Actor<BaseSprite> actor) {
		// Clamping keeps the angle within the two given: fromTime 1, toTime 3, fromAngle 0,
		// toAngle 90 and age 2 give part 0.5 and 45 degrees.
		float part = Math.max(0, Math.min(1, (actor.age - fromTime) / (toTime - fromTime)));
		actor.getSprite().setRotation(fromAngle + (toAngle - fromAngle) * part);
	}
}
