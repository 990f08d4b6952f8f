/*
 * Click handler that restarts the game and then dismisses its dialog, in the same order as
 * GameDialogActionListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameDialogCancelListener implements View.OnClickListener {

    final GalaxisGameActivity activity;
    private final Dialog dialog;

    public GameDialogCancelListener(GalaxisGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.restartGame();
        dialog.dismiss();
    }
}
