/*
 * Timer callback for a sprite over a board cell. It makes no scene changes itself. Instead it
 * posts a GameEventRunnable to the activity's update thread, which detaches the sprite,
 * unregisters the timer and disables the cell.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameEventListener implements EventCallback {

    final GalaxisGameActivity activity;
    private final SpriteEntity entity;
    private final SelectableShape cell;

    public GameEventListener(GalaxisGameActivity activity, SpriteEntity entity,
            SelectableShape cell) {
        this.activity = activity;
        this.entity = entity;
        this.cell = cell;
    }

    @Override
    public void onEvent(TimerEvent timer) {
        activity.runOnUpdateThread(new GameEventRunnable(this, entity, timer, cell));
    }

}
