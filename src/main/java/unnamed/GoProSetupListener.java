/*
 * Continues billing startup on the premium screen. After a successful setup, and only while the
 * billing helper is still present, it starts an asynchronous inventory query. The activity's query
 * listener receives the result. A failed setup ends silently.
 */
package unnamed;

import android.util.Log;

import com.ralbemex.galaxis.GoProActivity;

/**
 * Listener for finishing the billing setup
 */
public class GoProSetupListener implements SetupCallback {

    final GoProActivity activity;

    public GoProSetupListener(GoProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(ErrorInfo result) {
        if (!result.isSuccess()) {
            return;
        }

        if (activity.billingHelper != null) {
            Log.d("xxx", "Setup successful. Querying inventory.");
            activity.billingHelper.queryInventoryAsync(activity.queryListener);
        }
    }
}
