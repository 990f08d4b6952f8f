/*
 * Runnable that, when run, opens the activity's back-press dialog through the static
 * callShowBackPressDialog helper.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class ShowRestartDialogTask implements Runnable {

    final GalaxisGameActivity_ activity;

    public ShowRestartDialogTask(GalaxisGameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callShowBackPressDialog(activity);
    }
}
