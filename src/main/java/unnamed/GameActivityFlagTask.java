/*
 * Defers a result-dialog call. When run, it passes the stored game-over and show-top flags to the
 * activity through the static callShowResultDialog helper, so the call can be posted and run
 * later.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class GameActivityFlagTask implements Runnable {

    final GalaxisGameActivity_ activity;
    private final boolean gameOver;
    private final boolean showTop;

    public GameActivityFlagTask(GalaxisGameActivity_ activity, boolean gameOver,
            boolean showTop) {
        this.activity = activity;
        this.gameOver = gameOver;
        this.showTop = showTop;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callShowResultDialog(activity, gameOver, showTop);
    }
}
