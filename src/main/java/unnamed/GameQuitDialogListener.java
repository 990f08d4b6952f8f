/*
 * Click handler for a quit choice in a game dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralbemex.galaxis.GalaxisGameActivity;

/**
 * Stops the timer, closes the dialog and leaves the game
 */
public class GameQuitDialogListener implements View.OnClickListener {

    final GalaxisGameActivity activity;
    private final Dialog dialog;

    public GameQuitDialogListener(GalaxisGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The timer is stopped first, so no further countdown tick can update or end a game that
        // is already closing.
        activity.stopTimer();
        dialog.dismiss();
        activity.finish();
    }

}
