package com.ralbemex.galaxis;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import store.BillingHelper;
import unnamed.GoProInventoryListener;
import unnamed.GoProPurchaseListener;
import unnamed.GoProSetupListener;
import unnamed.Inventory;
import unnamed.Purchase;

/**
 * The Go Pro screen: shows whether premium is owned and runs its purchase.
 */
public class GoProActivity extends Activity {

    static final String SKU_PREMIUM = "galaxis_premium";
    static final int PURCHASE_REQUEST = 10001;
    /** The payload sent with the purchase; an owned purchase counts only when it carries it. */
    static final String PAYLOAD = "galaxis-premium-upgrade";

    public BillingHelper billingHelper;
    public GoProInventoryListener queryListener = new GoProInventoryListener(this);
    public Inventory skuManager;
    /** Whether premium is owned. */
    public boolean busy;
    public View notPremiumLayout;
    public TextView upgradeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new GoProSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        // The listeners check for null, so answers that come after this are dropped.
        billingHelper = null;
        super.onDestroy();
    }

    public boolean acceptResult(Purchase purchase) {
        return PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    public void purchasePremium() {
        billingHelper.launchPurchaseFlow(this, SKU_PREMIUM, PURCHASE_REQUEST, new GoProPurchaseListener(this), PAYLOAD);
    }
}
