package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * An entity of the scene tree: its children, a position (the point its centre sits on, relative
 * to its parent), rotation, scale, alpha and colour, and the timers and modifiers that the
 * engine's update loop runs on it. The engine view draws the tree with Canvas.
 */
public class GameEntity implements EntityNode {
	private GameEntity parent;
	private final ArrayList<GameEntity> children = new ArrayList<GameEntity>();
	private final ArrayList<DelayTimer> timers = new ArrayList<DelayTimer>();
	private final ArrayList<EntityModifier> modifiers = new ArrayList<EntityModifier>();
	private float x;
	private float y;
	private float rotation;
	private float scale = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float alpha = 1;
	GameColor color = new GameColor(1, 1, 1);

	public GameEntity() {
	}

	GameEntity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void attachChild(GameEntity child) {
		child.detachSelf();
		child.parent = this;
		children.add(child);
	}

	@Override
	public void detachSelf() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void detachChildren() {
		for (GameEntity child : children) child.parent = null;
		children.clear();
	}

	public GameEntity getChildByIndex(int index) {
		return children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	GameEntity getParent() {
		return parent;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * The point, relative to the entity's position, that scaling keeps in place.
	 */
	public void setScaleCenter(float x, float y) {
		scaleCenterX = x;
		scaleCenterY = y;
	}

	void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setColor(GameColor color) {
		this.color = color;
	}

	@Override
	public void registerUpdateHandler(DelayTimer timer) {
		timers.add(timer);
	}

	@Override
	public void unregisterTimer(TimerEvent timer) {
		timers.remove(timer);
	}

	@Override
	public void registerModifier(EntityModifier modifier) {
		modifiers.add(modifier);
	}

	@Override
	public void clearModifiers() {
		modifiers.clear();
	}

	/**
	 * Runs the timers, then the modifiers (an ended one is dropped), then the children still
	 * attached, with the elapsed engine time.
	 */
	void onUpdate(float elapsedSeconds) {
		for (DelayTimer timer : new ArrayList<DelayTimer>(timers)) timer.onUpdate(elapsedSeconds);
		for (EntityModifier modifier : new ArrayList<EntityModifier>(modifiers)) {
			if (modifier.onUpdate(elapsedSeconds, this)) modifiers.remove(modifier);
		}
		for (GameEntity child : new ArrayList<GameEntity>(children)) {
			if (child.parent == this) child.onUpdate(elapsedSeconds);
		}
	}

	/**
	 * Draws this entity and its children, moved, rotated and scaled as set, with the alpha of its
	 * parents times its own.
	 */
	void draw(Canvas canvas, float parentAlpha) {
		float drawAlpha = parentAlpha * alpha;
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(rotation);
		canvas.scale(scale, scale, scaleCenterX, scaleCenterY);
		onDraw(canvas, drawAlpha);
		for (GameEntity child : children) child.draw(canvas, drawAlpha);
		canvas.restore();
	}

	/**
	 * Draws the entity itself around (0, 0); a plain entity draws nothing.
	 */
	void onDraw(Canvas canvas, float alpha) {
	}
}
