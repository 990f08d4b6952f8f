package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * The game engine's activity. On creation it takes the engine options, the resources and the
 * scene from the subclass, then shows a view that draws the scene with Canvas and hands it the
 * touches in camera coordinates. While resumed, an update loop on the main looper runs about 60
 * times a second: the work queued with runOnUpdateThread, then the scene's timers, modifiers and
 * particles with the elapsed time, then a redraw. Textures, fonts and sprites need no managers
 * with Canvas: the activity itself is what the code hands on as such.
 */
public abstract class EngineActivity extends Activity implements TextureManager, FontManager, SpriteListener {
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> queued = new ArrayList<Runnable>();
	private EngineConfig config;
	private GameScene engineScene;
	private View view;
	private long lastUpdate;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			onEngineUpdate();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public abstract EngineConfig createEngineOptions();

	protected abstract void createResources();

	protected abstract GameScene createScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = createEngineOptions();
		if (config.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(config.orientation.screenOrientation);
		createResources();
		engineScene = createScene();
		view = new EngineView(this);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastUpdate = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
	}

	public TextureManager getTextureManager() {
		return this;
	}

	public FontManager getFontManager() {
		return this;
	}

	public SpriteListener getVertexBufferManager() {
		return this;
	}

	/**
	 * Runs the work at the start of the next update, before the scene is updated.
	 */
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (queued) {
			queued.add(runnable);
		}
	}

	private void onEngineUpdate() {
		long now = SystemClock.uptimeMillis();
		float elapsedSeconds = (now - lastUpdate) / 1000f;
		lastUpdate = now;
		ArrayList<Runnable> work;
		synchronized (queued) {
			work = new ArrayList<Runnable>(queued);
			queued.clear();
		}
		for (Runnable runnable : work) runnable.run();
		engineScene.onUpdate(elapsedSeconds);
		view.invalidate();
	}

	/**
	 * Shows the camera's part of the scene in the part of the view that the ratio policy gives,
	 * and maps touches from view pixels back to scene coordinates.
	 */
	private class EngineView extends View {
		EngineView(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_POINTER_DOWN) {
				if (!config.getTouchOptions().multiTouch) return true;
				action = MotionEvent.ACTION_DOWN;
			} else if (action == MotionEvent.ACTION_POINTER_UP) {
				action = MotionEvent.ACTION_UP;
			}
			int index = event.getActionIndex();
			Rect shown = config.ratioPolicy.place(getWidth(), getHeight());
			GameCamera camera = config.camera;
			float x = camera.getLeft() + (event.getX(index) - shown.left) * camera.getWidth() / shown.width();
			float y = camera.getTop() + (event.getY(index) - shown.top) * camera.getHeight() / shown.height();
			engineScene.onSceneTouch(new AreaTouchEvent(action, x, y));
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Rect shown = config.ratioPolicy.place(getWidth(), getHeight());
			GameCamera camera = config.camera;
			canvas.save();
			canvas.clipRect(shown);
			canvas.translate(shown.left, shown.top);
			canvas.scale(shown.width() / camera.getWidth(), shown.height() / camera.getHeight());
			canvas.translate(-camera.getLeft(), -camera.getTop());
			engineScene.draw(canvas, 1);
			canvas.restore();
		}
	}
}
