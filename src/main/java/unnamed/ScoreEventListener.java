package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class ScoreEventListener implements EventSink<SceneEntity> {

    final GalaxisGameActivity activity;
    private final EntityModifier eventSource;

    public ScoreEventListener(GalaxisGameActivity activity, EntityModifier eventSource) {
        this.activity = activity;
        this.eventSource = eventSource;
    }

    @Override
    public void onEventSent(Modifier<SceneEntity> arg0, SceneEntity arg1) {
    }

    @Override
    public void applyEvent(Modifier<SceneEntity> arg0, SceneEntity string) {
        string.registerModifier(eventSource);
    }

}
