/*
 * Click handler that only dismisses its dialog. Unlike the restart listeners, it leaves the game
 * state alone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameDialogDismissListener implements View.OnClickListener {

    final GalaxisGameActivity activity;
    private final Dialog dialog;

    public GameDialogDismissListener(GalaxisGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
