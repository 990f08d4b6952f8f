/*
 * Plays online games to their end against a local score server and checks what reaches it and what
 * comes back. finishOnline logs a user in, wraps the game's REST client to record each score
 * request, ends the game with chosen touches and seconds, and reports whether the result dialog
 * shows the new-record text. The battle tests then read the ranked list, the marked row, the Play
 * intent and the HUD. Server replies arrive asynchronously, so waitFor polls while running the
 * main looper.
 */
package com.ralbemex.galaxis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.google.gson.Gson;
import com.ralbemex.galaxis.network.RestInterface;
import com.ralbemex.galaxis.push.PushIntentReceiver;
import com.ralbemex.galaxis.reqres.AddScoreRequest;
import com.ralbemex.galaxis.reqres.AddScoreResponse;
import com.ralbemex.galaxis.reqres.GetScoreRequest;
import com.ralbemex.galaxis.reqres.GetScoreResponse;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit.Callback;
import scoreserver.ScoreServer;
import unnamed.AesCipher;
import unnamed.PlayScoreFragment;
import unnamed.UserProfile;

/** The battle's scores: signed submissions from online games, the battle list, Play and the HUD. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	/**
	 * Started before and stopped after each test; a test that stops it early sets it to null so
	 * tearDown skips it.
	 */
	private ScoreServer server;
	/**
	 * Every score request the wrapped client sent, in order.
	 */
	private final List<AddScoreRequest> sent = new ArrayList<>();

	@Before
	public void setUp() {
		App.isPremium = false;
		FacebookStandIn.reset();
		// Three users; the first is friends with both others, and the third, with false as its
		// last flag, is the friend the battle list leaves out.
		FacebookStandIn.addUser("1", "Ann", "female", "en_US", true);
		FacebookStandIn.addUser("2", "Bob", "male", "en_US", true);
		FacebookStandIn.addUser("3", "Cid", "male", "en_US", false);
		FacebookStandIn.addFriends("1", "2");
		FacebookStandIn.addFriends("1", "3");
		server = ScoreServer.start(8787);
	}

	@After
	public void tearDown() {
		if (server != null) server.stop();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to five seconds, running the main looper each round so callbacks posted to
		// it are delivered; throws AssertionError when time runs out.
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("timed out");
	}

	private static void logIn(String id, String name) {
		// Signs into FacebookStandIn with a cached token, sets the app's logged-in flag and saves
		// a profile with that id and name, which the submission then signs.
		FacebookStandIn.signInAs(id);
		FacebookStandIn.setTokenCached(true);
		App.setLoggedIn(true);
		UserProfile user = new UserProfile();
		user.setFbId(id);
		user.setName(name);
		App.savePreference(App.KEY_USER_PROFILE, new Gson().toJson(user));
	}

	/** Plays an online game to its end as that user; true when the result dialog shows the new-record text. */
	private boolean finishOnline(String id, String name, int mode, int touches, int seconds) throws InterruptedException {
		logIn(id, name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxisGameActivity_.class)
				.putExtra("difficulty", mode).putExtra("onlinemode", true);
		GalaxisGameActivity_ game = Robolectric.buildActivity(GalaxisGameActivity_.class, intent).setup().get();
		final RestInterface api = game.api;
		// Delegates both calls to the real client, recording only score submissions.
		game.api = new RestInterface() {
			public void addScoreUser(AddScoreRequest request, Callback<AddScoreResponse> callback) {
				sent.add(request);
				api.addScoreUser(request, callback);
			}

			public void getScore(GetScoreRequest request, Callback<GetScoreResponse> callback) {
				api.getScore(request, callback);
			}
		};
		// Set directly so the submission carries exactly these numbers.
		game.touchCount = touches;
		game.timeSeconds = seconds;
		int before = ShadowDialog.getShownDialogs().size();
		game.finishGame(touches);
		// The result dialog is the first one shown after this point, so it sits at the old count's
		// index.
		waitFor(() -> ShadowDialog.getShownDialogs().size() > before); // the result dialog, then the ad's
		Dialog result = ShadowDialog.getShownDialogs().get(before);
		assertEquals(String.valueOf(touches), ((TextView) result.findViewById(R.id.game_touches)).getText().toString());
		TextView record = (TextView) ((ViewGroup) result.findViewById(R.id.chs)).getChildAt(0);
		// The record view always holds the new-record text; only whether it is shown tells the
		// outcome.
		assertEquals(game.getString(R.string.txt_game_newrecord), record.getText().toString());
		return record.isShown();
	}

	private PlayScoreFragment openBattle() {
		BattleActivity_ battle = Robolectric.buildActivity(BattleActivity_.class).setup().get();
		// The battle screen's list lives in the fragment in its container.
		return (PlayScoreFragment) battle.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	@Test
	public void onlineGamesAreSignedRankedInTheBattleListAndPlayTargetsTheNextPlayer() throws Exception {
		assertTrue(finishOnline("1", "Ann", 0, 12, 30)); // first score: status 0
		AddScoreRequest request = sent.get(0);
		assertNull(request.obj);
		List<String> signed = new ArrayList<>();
		// The sign decrypts with the request's key to ';'-separated Base64 parts; decoded, they
		// give the key, id, name, touches, seconds and status, status 0 for a first score.
		for (String part : new AesCipher(App.b + PushIntentReceiver.a() + "PuA").decrypt(request.getSign(), request.getKey()).split(";")) {
			signed.add(new String(Base64.decode(part, Base64.DEFAULT)));
		}
		assertEquals(Arrays.asList(request.getKey(), "1", "Ann", "12", "30", "0"), signed);

		assertFalse(finishOnline("1", "Ann", 0, 14, 20)); // more touches: status 2, the record stays
		assertTrue(finishOnline("2", "Bob", 0, 10, 50));
		assertTrue(finishOnline("1", "Ann", 0, 12, 25)); // same touches, less time: status 1
		assertTrue(finishOnline("3", "Cid", 0, 5, 10)); // a friend without the app

		logIn("1", "Ann");
		PlayScoreFragment fragment = openBattle();
		ListView list = (ListView) fragment.getView().findViewById(R.id.listView);
		// The list gets a HeaderViewListAdapter once scores load, so its arrival marks the reply.
		waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter);
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		// Only the two app users are ranked, fewer touches first: 10 before 12. The logged-in
		// user's best stays 12 touches in 25 seconds, since 14 touches did not replace it and 25 s
		// beat 30 s.
		assertEquals(2, rows.getWrappedAdapter().getCount());
		String[][] expected = { { "Bob", "10", "00:50" }, { "Ann", "12", "00:25" } };
		int marked = RuntimeEnvironment.getApplication().getColor(R.color.transparent_white);
		for (int i = 0; i < 2; i++) {
			View row = rows.getWrappedAdapter().getView(i, null, list);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.score_username)).getText().toString());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.score_usertouches)).getText().toString());
			assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.score_usertime)).getText().toString());
			// Only the logged-in user's row gets the transparent white background.
			assertEquals(i == 1, ((ColorDrawable) row.findViewById(R.id.score_bg).getBackground()).getColor() == marked);
		}

		fragment.getView().findViewById(R.id.playbutton).performClick();
		Intent play = shadowOf(fragment.getActivity()).getNextStartedActivity();
		// Play targets the player just ahead of the user in the ranking and starts an online game.
		FriendsAndMeScore rival = (FriendsAndMeScore) play.getSerializableExtra("nextPlayerToBeat");
		assertEquals("Bob", rival.getFbname());
		assertTrue(play.getBooleanExtra("onlinemode", false));
		GalaxisGameActivity_ game = Robolectric.buildActivity(GalaxisGameActivity_.class, play).setup().get();
		// With a rival, the HUD shows the touches against the rival's 10.
		GalaxisGameActivity.setTouchText(game, "3");
		assertEquals("3 / 10", hudTouches(game));

		server.stop(); // a failed submission shows no record
		server = null;
		// The result dialog still appears with the touches when the submission fails.
		assertFalse(finishOnline("2", "Bob", 1, 3, 5));
	}

	@Test
	public void battleListShowsTheEmptyAndTheNoInternetStates() throws Exception {
		logIn("1", "Ann");
		PlayScoreFragment fragment = openBattle();
		View noData = fragment.getView().findViewById(R.id.cNoData);
		TextView noDataText = (TextView) fragment.getView().findViewById(R.id.textNoData);
		// With the server up but no scores, the empty state shows a text other than the
		// no-internet message.
		waitFor(() -> noData.getVisibility() == View.VISIBLE);
		String offline = fragment.getString(R.string.txt_noscore_interneterr);
		assertFalse(offline.equals(noDataText.getText().toString()));

		server.stop();
		server = null;
		// A new list opened after the server stops shows the no-internet message instead.
		fragment = openBattle();
		View noData2 = fragment.getView().findViewById(R.id.cNoData);
		TextView noDataText2 = (TextView) fragment.getView().findViewById(R.id.textNoData);
		waitFor(() -> noData2.getVisibility() == View.VISIBLE);
		assertEquals(offline, noDataText2.getText().toString());
	}

	private static String hudTouches(GalaxisGameActivity game) throws Exception {
		// touchesText is private, so it is read by reflection.
		java.lang.reflect.Field field = GalaxisGameActivity.class.getDeclaredField("touchesText");
		field.setAccessible(true);
		return ((unnamed.TextLabel) field.get(game)).getText();
	}
}
