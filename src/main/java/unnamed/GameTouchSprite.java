/*
 * Board cell shape that passes each touch on its area, together with itself, to the activity's
 * onCellTouched. It always returns true, so the touch is reported as handled.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameTouchSprite extends SelectableShape {

    final GalaxisGameActivity activity;

    public GameTouchSprite(GalaxisGameActivity activity, boolean enabled,
            int row, int column, float x, float y,
            float width, float height, ShapeTexture shapeTexture,
            SpriteListener spriteListener) {
        super(enabled, row, column, x, y, width, height,
                shapeTexture, spriteListener);
        this.activity = activity;
    }

    @Override
    public boolean onAreaTouched(AreaTouchEvent event, float x, float y) {
        activity.onCellTouched(event, x, y, this);

        return true;
    }
}
