/*
 * Fragment that lists scores for the current player's friends at one difficulty and lets the
 * player start a game or share on Facebook. onResume resets the UI and calls reloadScores. That
 * sends a Graph request for the user's friends, and FriendsCallback filters the result and calls
 * requestScores. requestScores posts the friend ids to the score service, and ScoreCallback fills
 * the list and sets selfScore and topScore. startGame and shareScore read those two fields later,
 * so their values depend on the last completed load. The view fields other than listView and
 * headerView are assigned by the subclass in onViewChanged. Share outcomes come back through the
 * ShareListener methods.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphUser;
import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.GalaxisGameActivity_;
import com.ralbemex.galaxis.R;
import com.ralbemex.galaxis.network.RestInterface;
import com.ralbemex.galaxis.reqres.GetScoreRequest;
import com.ralbemex.galaxis.reqres.GetScoreResponse;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;

public class ScoreFragment extends FacebookSessionFragment implements ShareListener {

	/**
	 * listView is set in onCreateView; the other view fields must be assigned by a subclass before
	 * onResume runs.
	 */
	ListView listView;
	ViewGroup headerView;
	Button playButton;
	Button playScoreButton;
	ProgressBar progressBar;
	LinearLayout noDataLayout;
	TextView noDataText;
	/**
	 * Selects the score mode sent to the server and the label shown; 0, 1 and 2 have matching
	 * texts.
	 */
	public int difficulty;

	public RestInterface restInterface = App.getService(RestInterface.class);
	/**
	 * A single callback instance serves every reload, so several quick reloads all write to the
	 * same fragment fields.
	 */
	Callback<GetScoreResponse> scoreCallback = new ScoreCallback(this);
	
	/**
	 * Null until a load returns scores; startGame passes it as is, even when it is null.
	 */
	FriendsAndMeScore selfScore;
	FriendsAndMeScore topScore;

	/**
	 * Replaced on each successful load, and cleared from the list by updateButtons.
	 */
	ArrayAdapter<FriendsAndMeScore> friendsAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_score, container, false);
		listView = (ListView) v.findViewById(R.id.listView);

		headerView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.header_scorelist, listView, false);
		// The header is added as non-selectable, so taps on it are not reported as list item
		// clicks.
		listView.addHeaderView(headerView, null, false);

		return v;
	}

	
	
	
	
	private Request buildFriendsRequest(Session session) {

		Request friendsRequest = Request.newGraphPathRequest(session, "me/friends", null);

		// A HashSet has no fixed iteration order, so the joined field order may vary; the Graph
		// API accepts any order.
		Set<String> fields = new HashSet<String>();

		String[] requiredFields = new String[] { "id", "name", "picture", "installed" };
		fields.addAll(Arrays.asList(requiredFields));

		Bundle parameters = friendsRequest.getParameters();
		// Sends the fields as one comma-separated "fields" parameter, keeping any parameters the
		// request already had.
		parameters.putString("fields", TextUtils.join(",", fields));
		friendsRequest.setParameters(parameters);

		return friendsRequest;

	}

	private String formatTime(int time) {
		// Shows minutes and seconds only and drops whole hours. For example, 3725 seconds gives
		// 125 / 60 = 2 and 3725 % 60 = 5, so "02:05".
		return String.format("%02d:%02d", (time % 3600) / 60, (time % 60));
	}



	@Override
	public void onResume() {

		super.onResume();

		// Disables both buttons and shows the progress bar until ScoreCallback or FriendsCallback
		// updates the screen again.
		playButton.setEnabled(false);
		playScoreButton.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);

		reloadScores();

	}



	public void startGame() {
		 GalaxisGameActivity_.from(this).setDifficulty(difficulty).setOnlineMode(true).setNextPlayerToBeat(selfScore).start();
	}



	public void shareInvite() {
		FacebookShareHelper helper = new FacebookShareHelper(getActivity(), this);

		// The extra description passed to the share helper is the share title and description
		// joined by a newline.
		String desc = getResources().getString(R.string.txt_fbshare_title) + "\n" + getResources().getString(R.string.txt_fbshare_description);

		helper.share(this, "invite", getResources().getString(R.string.txt_fbshare_title), getResources().getString(R.string.txt_fbshare_caption), getResources().getString(R.string.txt_fbshare_description),
				getResources().getString(R.string.txt_fbshare_link), desc);

	}

	public void shareScore() {
		FacebookShareHelper helper = new FacebookShareHelper(getActivity(), this);

		String mode = "";
		
		// A difficulty outside 0 to 2 leaves mode empty, so the shared text ends after the mode
		// label.
		if (difficulty == 0) {
			mode = getResources().getString(R.string.txt_play0);
		} else if (difficulty == 1) {
			mode = getResources().getString(R.string.txt_play1);
		} else if (difficulty == 2) {
			mode = getResources().getString(R.string.txt_play2);
		}

		// topScore must be non-null here; ScoreCallback enables the share-score button only once
		// it is set. For example, 12 touches and 95 seconds read "12 - 01:35".
		String desc = getResources().getString(R.string.txt_fbshare_game_title) + " " + topScore.getHsTouches() + " - " + formatTime(topScore.getHsTime()) + "\n"
				+ getResources().getString(R.string.txt_fbshare_game_caption) + " " + getResources().getString(R.string.txt_fbshare_game_caption_mode) + " " + mode;

		helper.share(this, "btn_share", getResources().getString(R.string.txt_fbshare_title), getResources().getString(R.string.txt_fbshare_caption), getResources().getString(R.string.txt_fbshare_description)
				, getResources().getString(R.string.txt_fbshare_link), desc);

	}

	public void updateButtons() {
		// Clears the old scores right away, so the list is empty until the next load fills it.
		listView.setAdapter(null);

		// A difficulty outside 0 to 2 leaves the button's previous text unchanged.
		if (difficulty == 0) {
			playButton.setText(getResources().getString(R.string.txt_play) + "\n" + getResources().getString(R.string.txt_play0));

		}

		else if (difficulty == 1) {
			playButton.setText(getResources().getString(R.string.txt_play) + "\n" + getResources().getString(R.string.txt_play1));

		}

		else if (difficulty == 2) {
			playButton.setText(getResources().getString(R.string.txt_play) + "\n" + getResources().getString(R.string.txt_play2));

		}

	}
	
	
	public void reloadScores()
	{
		// Uses whatever Facebook session is active at this moment; no session check happens here.
		loadFriends(Session.getActiveSession());
	}
	
	void requestScores(List<GraphUser> list) {

		List<String> friendsList = new ArrayList<String>();

		// Friends with a null or empty id are skipped, so the request can hold fewer ids than
		// friends.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId() != null && list.get(i).getId().length() != 0)
				friendsList.add(list.get(i).getId());
		}

		GetScoreRequest request = new GetScoreRequest();
		// The requester is identified by the stored user's Facebook id, and the mode by the
		// current difficulty.
		request.setFbid(App.getUser().getFbId());
		request.setHsMode(difficulty);

		request.setFbids(friendsList);
		restInterface.getScore(request, scoreCallback);

	}

	private void loadFriends(Session session) {

		Request friendsRequest = buildFriendsRequest(session);

		friendsRequest.setCallback(new FriendsCallback(this));

		friendsRequest.executeAsync();

	}

	List<GraphUser> parseFriends(Response response) {
		List<GraphUser> friends = null;
		try {
			// Any failure to read the result as a list of users is printed, and null is returned.
			// FriendsCallback treats that null as a login problem.
			friends = response.getGraphObjectAs(GraphMultiResult.class).getData().castToListOf(GraphUser.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return friends;
	}

	@Override
	public void onShareStarted() {

		App.notifyShareStarted();
	}

	@Override
	public void onShareSucceeded() {

		App.notifyShareSucceeded();
	}

	@Override
	public void onShareError(String error) {

		// Restarts the login flow with request code 999994 and passes on the share error text.
		startLoginFlow(999994, error);
	}
	
	
	
	/**
	 * Type 0 shows the default no-scores text; type 1 shows the no-internet message. Any other
	 * value only shows the empty layout.
	 */
	void showNoScoreState(int errorType) {
		// Hides the progress bar but leaves the buttons as they are.
		noDataLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);

		switch (errorType) {
		case 0:// no score results
			noDataText.setText(getResources().getString(R.string.lbl_noscore));
			break;
		case 1:// no internet
			noDataText.setText(getResources().getString(R.string.txt_noscore_interneterr));
			break;
		}
	}
}
