/*
 * Scene cleanup posted to the update thread by GameEventListener. It detaches the sprite, removes
 * the timer from that sprite, and then disables the cell so the cell stops reacting to input.
 */
package unnamed;

class GameEventRunnable implements Runnable {

    private final SpriteEntity sprite;

    private final TimerEvent timer;

    private final SelectableShape cell;

    final GameEventListener owner;

    GameEventRunnable(GameEventListener owner,
            SpriteEntity sprite, TimerEvent timer, SelectableShape cell) {
        this.owner = owner;
        this.sprite = sprite;
        this.timer = timer;
        this.cell = cell;
    }

    @Override
    public void run() {
        sprite.detachSelf();
        sprite.unregisterTimer(timer);
        cell.setEnabled(false);
    }
}
