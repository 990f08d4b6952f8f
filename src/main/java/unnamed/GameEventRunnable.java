package unnamed;

class GameEventRunnable implements Runnable {

    private final SpriteEntity sprite;

    private final TimerEvent event;

    private final SelectableShape touchSprite;

    final GameEventListener owner;

    GameEventRunnable(GameEventListener owner,
            SpriteEntity sprite, TimerEvent event, SelectableShape touchSprite) {
        this.owner = owner;
        this.sprite = sprite;
        this.event = event;
        this.touchSprite = touchSprite;
    }

    @Override
    public void run() {
        sprite.detachSelf();
        sprite.unregisterTimer(event);
        touchSprite.setEnabled(false);
    }
}
