package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The root of the tree: its children are the layers, and it hands each touch to the touch area
 * under it, the last registered first. With binding on, the area that took a down touch gets the
 * moves and the up that follow.
 */
public class GameScene extends GameEntity {
	private final ArrayList<TouchArea> touchAreas = new ArrayList<TouchArea>();
	private boolean binding;
	private TouchArea bound;

	public EntityNode getLayer(int index) {
		return getChildByIndex(index);
	}

	public void registerTouchArea(TouchArea area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(TouchArea area) {
		touchAreas.remove(area);
		if (bound == area) bound = null;
	}

	public void setTouchAreaBinding(boolean binding) {
		this.binding = binding;
	}

	void onSceneTouch(AreaTouchEvent event) {
		int action = event.getAction();
		if (action != MotionEvent.ACTION_DOWN && bound != null) {
			bound.onAreaTouched(event, event.getX(), event.getY());
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) bound = null;
			return;
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			TouchArea area = touchAreas.get(i);
			if (area.contains(event.getX(), event.getY()) && area.onAreaTouched(event, event.getX(), event.getY())) {
				if (binding && action == MotionEvent.ACTION_DOWN) bound = area;
				return;
			}
		}
	}
}
