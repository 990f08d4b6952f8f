package store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import unnamed.ErrorInfo;
import unnamed.Inventory;
import unnamed.InventoryCallback;
import unnamed.Purchase;
import unnamed.PurchaseCallback;
import unnamed.SetupCallback;

/**
 * Stand-in for the app store's billing service (the store is not rebuilt). It answers unpaid:
 * setup succeeds, the inventory holds no purchase, and a purchase flow ends with a failure and no
 * purchase. Each answer comes later on the main looper, as the store's would.
 */
public class BillingHelper {

    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingHelper(Context context) {
    }

    public void startSetup(final SetupCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSetupFinished(new ErrorInfo(RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(final InventoryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInventoryQueried(new ErrorInfo(RESULT_OK, "Inventory refreshed."),
                        new Inventory(new ArrayList<Purchase>()));
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
            final PurchaseCallback callback, String payload) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPurchaseFinished(new ErrorInfo(RESULT_ITEM_UNAVAILABLE,
                        "Item unavailable: " + sku), null);
            }
        });
    }
}
