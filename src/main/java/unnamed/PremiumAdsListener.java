/*
 * Decides ad visibility after the billing inventory query. It sets the app-wide premium flag from
 * whether the premium item is owned. Non-premium users get a banner request, targeted by gender
 * when it is known. Premium users get the banner hidden. In both branches the ad view is looked up
 * and stored on the activity first.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.BaseActivity;
import com.ralbemex.galaxis.R;

/**
 * Checks the premium purchase and shows or hides the ad banner
 */
public class PremiumAdsListener implements InventoryCallback {

    final BaseActivity activity;

    public PremiumAdsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(ErrorInfo result, Inventory skuManager) {
        // Returns early when billing was torn down or the query failed. In that case App.isPremium
        // and the banner stay as they were.
        if (activity.premiumHelper == null || result.isFailure()) return;
        App.isPremium = skuManager.getPurchase("galaxis_premium") == null ? false : true;
        Log.d("xxx", "User is " + App.isPremium);
        if (!App.isPremium) {
            BaseActivity.setAdView(activity ,(AdView) activity.findViewById(R.id.adView));
            AdRequest adRequest;
            // Gender targeting needs a logged-in user with a non-null gender. "male" and "female"
            // map to the ad gender constants. Any other value, or no user, gives an untargeted
            // request.
            if (App.isLoggedIn() && App.getUser() != null && App.getUser().getGender() != null) {
                if (App.getUser().getGender().equals("male")) {
                    adRequest = new AdRequest.Builder().setGender(AdRequest.GENDER_MALE).build();
                } else if (App.getUser().getGender().equals("female")) {
                    adRequest = new AdRequest.Builder().setGender(AdRequest.GENDER_FEMALE).build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
            } else {
                adRequest = new AdRequest.Builder().build();
            }
            BaseActivity.getAdView(activity).loadAd(adRequest);
        } else {
            BaseActivity.setAdView(activity ,(AdView) activity.findViewById(R.id.adView));
            BaseActivity.getAdView(activity).setVisibility(View.GONE);
        }
    }
}
