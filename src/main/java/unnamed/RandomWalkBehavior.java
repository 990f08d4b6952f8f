/*
 * Moves each actor's sprite a fixed distance per update along a random direction chosen once in
 * start.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Random;

public class RandomWalkBehavior implements Behavior<BaseSprite> {

	/**
	 * Keeps one direction per actor, so a single behavior instance can drive many actors
	 * independently.
	 */
	private HashMap<Actor<BaseSprite>, Float> directions;
	private float stepLength;
	private Random random;

	public RandomWalkBehavior(float stepLength) {
		this.stepLength = stepLength;
		directions = new HashMap<Actor<BaseSprite>, Float>();
		random = new Random();
	}

	@Override
	public void start(Actor<BaseSprite> actor) {

		// Draws a value in the range 0 up to 360 and keeps it for that actor until start is called
		// again.
		float d = random.nextFloat() * 360;
		Log.d("Foo", "Direction: " + d);
		directions.put(actor, d);
	}

	@Override
	public void update(Actor<BaseSprite> actor) {
		float currentX = actor.getSprite().getX();
		float currentY = actor.getSprite().getY();

		// start must run for this actor first; otherwise direction is null, and unboxing it throws
		// a NullPointerException.
		Float direction = directions.get(actor);
		
		// For example, with stepLength 2 and direction 0, the step is (2, 0), so the sprite moves
		// 2 units along x.
		float stepX = stepLength * (float) Math.cos(direction);
		float stepY = stepLength * (float) Math.sin(direction);
		actor.getSprite().setPosition(currentX + stepX, currentY + stepY);
	}

}
