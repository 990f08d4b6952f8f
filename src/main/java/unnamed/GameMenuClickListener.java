/*
 * Click handler that asks the game activity to share the current result. The clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.ralbemex.galaxis.GalaxisGameActivity;

public class GameMenuClickListener implements View.OnClickListener {

    final GalaxisGameActivity activity;

    public GameMenuClickListener(GalaxisGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareResult();
    }
}
