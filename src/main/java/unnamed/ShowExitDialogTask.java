/*
 * Runnable that, when run, triggers the activity's go-to-menu step through the static callGoToMenu
 * helper.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class ShowExitDialogTask implements Runnable {

    final GalaxisGameActivity_ activity;

    public ShowExitDialogTask(GalaxisGameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callGoToMenu(activity);
    }
}
