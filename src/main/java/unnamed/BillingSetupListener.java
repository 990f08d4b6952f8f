/*
 * Continues billing startup for a base activity. After a successful setup, and only while the
 * activity still holds its premium helper, it starts an asynchronous owned-items query. The
 * activity's premium inventory listener receives the result.
 */
package unnamed;

import com.ralbemex.galaxis.BaseActivity;

/**
 * Listener for billing setup
 */
public class BillingSetupListener implements SetupCallback {

    final BaseActivity activity;

    public BillingSetupListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(ErrorInfo result) {
        if (!result.isSuccess()) {
            return;
        }
        if (activity.premiumHelper == null) return;
        activity.premiumHelper.queryInventoryAsync(activity.premiumInventoryListener);
    }
}
