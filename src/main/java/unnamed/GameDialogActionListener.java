/*
 * Click handler that restarts the game first and then dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameDialogActionListener implements View.OnClickListener {

    final GalaxisGameActivity activity;
    private final Dialog dialog;

    public GameDialogActionListener(GalaxisGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.restartGame();
        dialog.dismiss();
    }
}
