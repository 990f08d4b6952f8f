/*
 * Handles the result of the friends request made by the score fragment. If the response carries an
 * error, it may start the login flow or show the no-internet state, and then stops. Next it parses
 * the friend list; a parse failure logs the user out and closes the activity. Otherwise it keeps
 * only the friends flagged as installed and passes them to requestScores, which sends the score
 * request.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.ralbemex.galaxis.App;

import java.util.ArrayList;
import java.util.List;

class FriendsCallback implements Request.Callback {

	final ScoreFragment fragment;



	FriendsCallback(ScoreFragment fragment) {
		this.fragment = fragment;
	}



	@Override
	public void onCompleted(Response response) {
		if (response.getError() != null) {
			// For error code 190, the login flow starts with request code 999991 and the activity
			// finishes.
			if (response.getError().getErrorCode() == 190) {
				fragment.startLoginFlow(999991, null);
				fragment.getActivity().finish();
			}

			// For code -1 the no-internet state is shown. Any other error code returns with no
			// visible change, so the progress bar stays visible.
			if (response.getError().getErrorCode() == -1)// no internet
				fragment.showNoScoreState(1);

			return;
		}

		List<GraphUser> list = fragment.parseFriends(response);
		// parseFriends returns null when the graph data cannot be read, and that case is treated
		// as a login failure.
		if (list == null) {
			App.setLoggedIn(false);
			App.showMessage("OAZH problems");
			fragment.getActivity().finish();
			return;
		}

		List<GraphUser> correctList = new ArrayList<GraphUser>();
		for (int i = 0; i < list.size(); i++) {
			GraphUser user = list.get(i);

			boolean isInstalled = false;
			// A missing "installed" property counts as not installed, so such friends are dropped.
			if (user.getProperty("installed") != null)
				isInstalled = (Boolean) user.getProperty("installed");

			// filter user
			if (isInstalled)// if it is installed, add as friend
				correctList.add(user);

		}
		// Runs even when the filtered list is empty; the request then carries an empty friend-id
		// list.
		fragment.requestScores(correctList);

	}

}
