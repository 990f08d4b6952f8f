package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameEventListener implements EventCallback {

    final GalaxisGameActivity activity;
    private final SpriteEntity eventBus;
    private final SelectableShape touchSprite;

    public GameEventListener(GalaxisGameActivity activity, SpriteEntity eventBus,
            SelectableShape touchSprite) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.touchSprite = touchSprite;
    }

    @Override
    public void onEvent(TimerEvent arg0) {
        activity.runOnUpdateThread(new GameEventRunnable(this, eventBus, arg0, touchSprite));
    }

}
