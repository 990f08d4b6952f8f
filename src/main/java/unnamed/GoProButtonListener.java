/*
 * Click handler that starts the activity's premium purchase flow. The clicked view is not
 * consulted.
 */
package unnamed;

import android.view.View;

import com.ralbemex.galaxis.GoProActivity_;

/**
 * Listener for BUY PREMIUM button
 */
public class GoProButtonListener implements View.OnClickListener {

    final GoProActivity_ activity;

    public GoProButtonListener(GoProActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.purchasePremium();
    }
}
