/*
 * Retrofit callback for the score request sent by ScoreFragment.requestScores. On success it stops
 * the progress indicator and enables the play button. It then either fills the list with a
 * FriendsScoreAdapter or shows the no-scores state. It also stores two score entries on the
 * fragment, which startGame and shareScore read later. On failure it shows the no-internet state.
 */
package unnamed;

import android.view.View;

import com.ralbemex.galaxis.reqres.GetScoreResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ScoreCallback implements Callback<GetScoreResponse> {

	final ScoreFragment fragment;



	ScoreCallback(ScoreFragment fragment) {
		this.fragment = fragment;
	}



	public void onScoreLoaded(GetScoreResponse response, Response ret) {

		try {
			// The play button is enabled before the response is checked, so play is possible even
			// when no scores come back.
			fragment.progressBar.setVisibility(View.INVISIBLE);
			fragment.playButton.setEnabled(true);
			// A null response, a null list or an empty list all lead to the no-scores text.
			if (response != null && response.getFriendsList() != null && response.getFriendsList().size() != 0) {
				fragment.friendsAdapter = new FriendsScoreAdapter(fragment.getActivity(), response.getFriendsList());

				// selfScore is passed to the game as the next player to beat. topScore feeds
				// shareScore and decides whether score sharing is enabled.
				fragment.selfScore = ((FriendsScoreAdapter) fragment.friendsAdapter).getScoreAboveRequester();
				fragment.topScore = ((FriendsScoreAdapter) fragment.friendsAdapter).getRequesterScore();

				// The share-score button stays disabled when no requester score is returned, which
				// keeps shareScore from reading a null topScore.
				if (fragment.topScore != null)
					fragment.playScoreButton.setEnabled(true);

				fragment.listView.setAdapter(fragment.friendsAdapter);

			} else {
				fragment.showNoScoreState(0);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	@Override
	public void failure(RetrofitError error) {

		try {
			// Every transport or server failure is shown as the no-internet message.
			fragment.showNoScoreState(1);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	@Override
	public void success(GetScoreResponse res, Response ret) {

		onScoreLoaded(res, ret);
	}
}
