package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameActionListener implements EventCallback {

    final GalaxisGameActivity activity;
    private final BodyEntity body;
    private final SceneEntity sprite;

    public GameActionListener(GalaxisGameActivity activity, BodyEntity body,
            SceneEntity sprite) {
        this.activity = activity;
        this.body = body;
        this.sprite = sprite;
    }

    @Override
    public void onEvent(TimerEvent arg0) {
        body.detachSelf();
        sprite.clearModifiers();
        sprite.unregisterTimer(arg0);
    }

}
