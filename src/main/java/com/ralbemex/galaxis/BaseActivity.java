package com.ralbemex.galaxis;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import store.BillingHelper;
import unnamed.BillingSetupListener;
import unnamed.PremiumAdsListener;

/**
 * Base of the screens with the ad banner: starts the billing setup, whose inventory answer shows
 * the banner or, for premium, hides it.
 */
public class BaseActivity extends FragmentActivity {

    public BillingHelper premiumHelper;
    public PremiumAdsListener premiumInventoryListener = new PremiumAdsListener(this);
    private AdView adView;

    public static void setAdView(BaseActivity activity, AdView adView) {
        activity.adView = adView;
    }

    public static AdView getAdView(BaseActivity activity) {
        return activity.adView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        premiumHelper = new BillingHelper(this);
        premiumHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        // The listeners check for null, so answers that come after this are dropped.
        premiumHelper = null;
        super.onDestroy();
    }
}
