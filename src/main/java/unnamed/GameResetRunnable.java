/*
 * Resets a round in place. It clears the opened cells, zeroes every counter and the touch and time
 * texts, and empties three scene layers. It then unregisters each cell's touch area, rebuilds the
 * board and preloads an interstitial ad.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameResetRunnable implements Runnable {

    final GalaxisGameActivity activity;

    public GameResetRunnable(GalaxisGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.openedCells.clear();
        activity.openedCount = 0;
        activity.touchCount = 0;
        activity.flagCount = 0;
        activity.timeSeconds = 0;
        GalaxisGameActivity.setTouchText(activity, "0");
        GalaxisGameActivity.setTimeText(activity, "0");

        // reset scene
        activity.scene.getChildByIndex(3).detachChildren();
        activity.scene.getChildByIndex(1).detachChildren();
        activity.scene.getChildByIndex(4).detachChildren();

        // Touch areas are removed while cells still holds the old grid, before createBoard runs.
        // Otherwise the old areas would stay registered alongside the new ones.
        for (int row = 0; row < GalaxisGameActivity.getRowCount(); row++) {
            for (int column = 0; column < GalaxisGameActivity.getColumnCount(); column++) {
                activity.scene.unregisterTouchArea(activity.cells[row][column]);
            }
        }
        activity.createBoard();
        activity.loadInterstitialAd();
    }
}
