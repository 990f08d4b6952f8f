/*
 * Timer callback that ends an explosion effect. When the timer fires, it detaches the explosion
 * body from its parent, clears the layer's modifiers and unregisters the timer from the layer.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameActionListener implements EventCallback {

    final GalaxisGameActivity activity;
    private final BodyEntity explosion;
    private final SceneEntity layer;

    public GameActionListener(GalaxisGameActivity activity, BodyEntity explosion,
            SceneEntity layer) {
        this.activity = activity;
        this.explosion = explosion;
        this.layer = layer;
    }

    @Override
    public void onEvent(TimerEvent timer) {
        explosion.detachSelf();
        layer.clearModifiers();
        layer.unregisterTimer(timer);
    }

}
