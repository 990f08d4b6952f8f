package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Spawns particles, sprites of one texture, at its emitter's point, at a rate between the two
 * given (per second) until it holds its maximum. Each initializer starts on every new particle
 * and, like each modifier, updates every particle on each engine update.
 */
public class ParticleEffect extends GameEntity {
	private final PointEmitter emitter;
	private final float minRate;
	private final float maxRate;
	private final int maxParticles;
	private final SpriteTexture texture;
	private final SpriteListener listener;
	private final ArrayList<Behavior<BaseSprite>> initializers = new ArrayList<Behavior<BaseSprite>>();
	private final ArrayList<Behavior<BaseSprite>> modifiers = new ArrayList<Behavior<BaseSprite>>();
	private final ArrayList<Actor<BaseSprite>> particles = new ArrayList<Actor<BaseSprite>>();
	private final Random random = new Random();
	private float due;

	public ParticleEffect(PointEmitter emitter, float minRate, float maxRate, int maxParticles, SpriteTexture texture, SpriteListener listener) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.texture = texture;
		this.listener = listener;
	}

	public void addInitializer(Behavior<BaseSprite> initializer) {
		initializers.add(initializer);
	}

	public void addModifier(Behavior<BaseSprite> modifier) {
		modifiers.add(modifier);
	}

	@Override
	void onUpdate(float elapsedSeconds) {
		super.onUpdate(elapsedSeconds);
		for (Actor<BaseSprite> particle : particles) {
			particle.age += elapsedSeconds;
			for (Behavior<BaseSprite> initializer : initializers) initializer.update(particle);
			for (Behavior<BaseSprite> modifier : modifiers) modifier.update(particle);
		}
		due += elapsedSeconds * (minRate + random.nextFloat() * (maxRate - minRate));
		while (due >= 1 && particles.size() < maxParticles) {
			due--;
			BaseSprite sprite = new BaseSprite(emitter.x, emitter.y, texture, listener);
			Actor<BaseSprite> particle = new Actor<BaseSprite>(sprite);
			attachChild(sprite);
			particles.add(particle);
			for (Behavior<BaseSprite> initializer : initializers) initializer.start(particle);
			for (Behavior<BaseSprite> modifier : modifiers) modifier.start(particle);
		}
	}
}
