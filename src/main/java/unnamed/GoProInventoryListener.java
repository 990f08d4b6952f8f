package unnamed;

import android.util.Log;
import android.view.View;

import com.ralbemex.galaxis.GoProActivity;
import com.ralbemex.galaxis.R;

/**
 * Listener that's called when we finish querying the items and subscriptions we own.
 */
public class GoProInventoryListener implements InventoryCallback {

    final GoProActivity activity;

    public GoProInventoryListener(GoProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(ErrorInfo result, Inventory skuManager) {
        Log.d("xxx", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            return;
        }

        Log.d("xxx", "Query inventory was successful.");
        activity.skuManager = skuManager;

        // Do we have the premium upgrade?
        Purchase premiumPurchase = skuManager.getPurchase("galaxis_premium");
        activity.busy = (premiumPurchase != null && activity.acceptResult(premiumPurchase));
        
        if (activity.busy) {
            activity.notPremiumLayout.setVisibility(View.GONE);
            activity.upgradeText.setText(activity.getResources().getString(R.string.txt_buythx));
        } else {
            activity.notPremiumLayout.setVisibility(View.VISIBLE);
            activity.upgradeText.setText(activity.getResources().getString(R.string.txt_buyarg1));
        }

        Log.d("xxx", "User is " + (activity.busy ? "PREMIUM" : "NOT PREMIUM"));
    }
}
