/*
 * Runnable that, when run, loads the activity's interstitial ad through the static
 * callLoadInterstitialAd helper.
 */
package unnamed;

import com.ralbemex.galaxis.GalaxisGameActivity_;

public class LoadInterstitialAdTask implements Runnable {

    final GalaxisGameActivity_ activity;

    public LoadInterstitialAdTask(GalaxisGameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalaxisGameActivity_.callLoadInterstitialAd(activity);
    }
}
