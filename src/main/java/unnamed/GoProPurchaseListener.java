/*
 * Handles the end of a purchase flow on the premium screen. It continues only while the activity
 * still holds its billing helper, the result is not a failure and the activity accepts the
 * purchase. For the premium item only, it marks the user as premium, hides the upsell layout, and
 * shows a thank-you text and an alert.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.GoProActivity;
import com.ralbemex.galaxis.R;

/**
 * Listener that's called when we finish a purchase flow.
 */
public class GoProPurchaseListener implements PurchaseCallback {

    final GoProActivity activity;

    public GoProPurchaseListener(GoProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(ErrorInfo result, Purchase purchase) {
        Log.d("xxx", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            return;
        }

        if (!activity.acceptResult(purchase)) {
            return;
        }

        Log.d("xxx", "Purchase successful.");

        // Any other item id passes the checks above but changes nothing here.
        if (purchase.getSku().equals("galaxis_premium")) {
            // bought the premium upgrade!
            activity.busy = true;
            // The app-wide flag is set next to the activity's own busy flag, so state held outside
            // this activity also reflects the purchase.
            App.isPremium = true;
            activity.notPremiumLayout.setVisibility(View.GONE);
            activity.upgradeText.setText(activity.getResources().getString(R.string.txt_buythx));
            activity.showAlert(activity.getResources().getString(R.string.txt_buythx1) + "\n" +
                    activity.getResources().getString(R.string.txt_buyrestart));

        } 
    }

}
