/*
 * Chains modifiers. When applyEvent is called for an entity, it registers the stored next modifier
 * on that same entity. onEventSent does nothing.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class ScoreEventListener implements EventSink<SceneEntity> {

    final GalaxisGameActivity activity;
    private final EntityModifier nextModifier;

    public ScoreEventListener(GalaxisGameActivity activity, EntityModifier nextModifier) {
        this.activity = activity;
        this.nextModifier = nextModifier;
    }

    @Override
    public void onEventSent(Modifier<SceneEntity> modifier, SceneEntity entity) {
    }

    @Override
    public void applyEvent(Modifier<SceneEntity> modifier, SceneEntity entity) {
        entity.registerModifier(nextModifier);
    }

}
