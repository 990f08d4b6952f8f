/*
 * Receives the asynchronous result of a Retrofit score submission for the game activity. Success
 * and failure both dismiss the shared progress indicator, show a result dialog and then an
 * interstitial ad. Success goes through handleScoreResponse, which picks the dialog variant from
 * the server status.
 */
package unnamed;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.GalaxisGameActivity;
import com.ralbemex.galaxis.reqres.AddScoreResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddScoreCallback implements Callback<AddScoreResponse> {
	final GalaxisGameActivity activity;

    public AddScoreCallback(GalaxisGameActivity activity) {
        this.activity = activity;
    }

    public void handleScoreResponse(AddScoreResponse addScoreResponse, Response response) {
        App.debugLog(addScoreResponse.getStatus() + " Status");
        App.dismissProgress();

        // Status 0 and status 1 both count as accepted and pass true as the second argument. Any
        // other status, such as 2, gets the same dialog as a network failure.
        if (addScoreResponse.getStatus() == 0 || addScoreResponse.getStatus() == 1) {
            activity.showResultDialog(false, true);
        } else {
            activity.showResultDialog(false, false);
        }
        activity.showInterstitialAd();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        App.dismissProgress();
        activity.showResultDialog(false, false);
        activity.showInterstitialAd();
    }

    @Override
    public void success(AddScoreResponse addScoreResponse, Response response) {
        handleScoreResponse(addScoreResponse, response);
    }
}
