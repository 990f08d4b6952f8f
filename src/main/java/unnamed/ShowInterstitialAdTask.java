/*
 * Runnable that, when run, shows the activity's interstitial ad through the static
 * callShowInterstitialAd helper.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class ShowInterstitialAdTask implements Runnable {

    final GalaxisGameActivity_ activity;

    public ShowInterstitialAdTask(GalaxisGameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callShowInterstitialAd(activity);
    }
}
