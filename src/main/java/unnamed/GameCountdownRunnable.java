/*
 * One tick of the game clock. It adds one to the elapsed seconds and shows the new count. When the
 * count reaches the time limit, it stops the timer and opens the game-over result dialog.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameCountdownRunnable implements Runnable {

    final GalaxisGameActivity activity;

    public GameCountdownRunnable(GalaxisGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.timeSeconds++;
        GalaxisGameActivity.setTimeText(activity, Integer.toString(activity.timeSeconds));
        // The check is an equality test, so it fires on the exact tick that reaches the limit.
        // With a limit of 300, that is the 300th tick.
        if (activity.timeSeconds == GalaxisGameActivity.getTimeLimit()) {
            activity.stopTimer();
            // game over, user has run out of time
            activity.showResultDialog(true, false);
        }
    }
}
