/*
 * Each call maps the particle's age to a fraction of the fade and sets the sprite's alpha from
 * that fraction.
 */
package unnamed;

/**
 * Fades a particle linearly from one alpha to another between two ages.
 */
public class AlphaChange implements Behavior<BaseSprite> {
	private final float fromTime;
	private final float toTime;
	private final float fromAlpha;
	private final float toAlpha;

	public AlphaChange(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	@Override
	public void start(Actor<BaseSprite> actor) {
		update(actor);
	}

	@Override
	public void update(Actor<BaseSprite> actor) {
		// Ages before fromTime clamp to 0 and ages after toTime clamp to 1; fading from 1 to 3
		// seconds with alpha 1 to 0, an age of 2 gives part 0.5 and alpha 0.5.
		float part = Math.max(0, Math.min(1, (actor.age - fromTime) / (toTime - fromTime)));
		actor.getSprite().setAlpha(fromAlpha + (toAlpha - fromAlpha) * part);
	}
}
