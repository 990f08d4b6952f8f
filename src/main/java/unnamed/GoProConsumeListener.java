package unnamed;

import android.util.Log;

import com.ralbemex.galaxis.GoProActivity;

public class GoProConsumeListener implements ConsumeCallback {

    final GoProActivity activity;

    public GoProConsumeListener(GoProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, ErrorInfo result) {
        Log.d("xxx", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        // the outcome of the consumption is not acted upon
        result.isSuccess();
        Log.d("xxx", "End consumption flow.");
    }
}
