/*
 * Robolectric tests that drive the app's activities against FacebookStandIn, whose feed records
 * each post, and check the login state, the saved profile and the posted messages. setUp leaves
 * one signed-in user and the app logged out, so a test starts logged out unless it sets otherwise.
 * A share made while logged out goes through logInFor, which finishes the login screen and hands
 * its result back to the caller, and the caller then posts. The battle test starts a local
 * ScoreServer for the score list.
 */
package com.ralbemex.galaxis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;
import unnamed.UserProfile;

/**
 * Login and profile, and sharing from the result dialog, the menu and the battle list: the login
 * round trips and the posts that reach the Facebook stand-in's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	@Before
	public void setUp() {
		// FacebookStandIn keeps its users, token and feed between tests, so it is cleared first;
		// user 1 is the one that logs in unless a test signs in another.
		FacebookStandIn.reset();
		FacebookStandIn.addUser("1", "Ann", "female", "de_DE", true);
		FacebookStandIn.signInAs("1");
		App.setLoggedIn(false);
		// These are static app fields, so they are reset here to keep one test's state out of the
		// next.
		App.savePreference(App.KEY_HELP_SHOWN, "1");
		App.loginRequest = 0;
		App.isPremium = false;
	}

	private static void idle() {
		// Runs the tasks posted to the main looper, so clicks and callbacks that post work finish
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expected texts come from the string resources, not from fixed strings.
	 */
	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String inviteMessage() {
		return text(R.string.txt_fbshare_title) + "\n" + text(R.string.txt_fbshare_description);
	}

	private static String resultMessage(String touchesAndTime, int mode) {
		// For example, resultMessage("17 - 01:15", R.string.txt_play1) gives the game title and
		// the touches and time, then on a new line the caption, the caption mode and the mode
		// name, each joined by a space.
		return text(R.string.txt_fbshare_game_title) + " " + touchesAndTime + "\n" + text(R.string.txt_fbshare_game_caption) + " "
				+ text(R.string.txt_fbshare_game_caption_mode) + " " + text(mode);
	}

	/** Logs in on the login screen that the caller asked for, which hands the method back with 881. */
	private static void logInFor(Activity caller, String method) {
		// The caller must have started the login screen for a result; its method extra says which
		// share resumes afterwards.
		ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(method, asked.intent.getStringExtra("method"));
		assertEquals(999994, App.loginRequest);
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, asked.intent).setup().get();
		login.findViewById(R.id.buttonLoginLogoutFB).performClick();
		idle();
		assertTrue(login.isFinishing());
		assertEquals(881, shadowOf(login).getResultCode());
		// Logging in alone posts nothing; the post comes only once the result reaches the caller.
		assertTrue(FacebookStandIn.feed("1").isEmpty());
		// Delivers the login screen's result to the caller, and idles so that the share it resumes
		// runs.
		shadowOf(caller).receiveResult(asked.intent, 881, shadowOf(login).getResultIntent());
		idle();
	}

	@Test
	public void menuShareLoggedOutLogsInSavesTheProfileAndPostsTheInviteTwice() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.btn_share).performClick();
		idle();
		// While logged out, the share button opens the login screen with method invite instead of
		// posting.
		logInFor(menu, "invite");

		assertTrue(App.isLoggedIn());
		UserProfile user = App.getUser();
		assertEquals("1", user.getFbId());
		assertEquals("Ann", user.getName());
		assertEquals("female", user.getGender());
		// The locale is checked in the saved JSON preference, not on the user object.
		assertTrue(App.loadPreference(App.KEY_USER_PROFILE).contains("\"locale\":\"de_DE\""));
		List<Bundle> feed = FacebookStandIn.feed("1");
		assertEquals(1, feed.size());
		assertEquals(inviteMessage(), feed.get(0).getString("message"));
		assertEquals(text(R.string.txt_fbshare_link), feed.get(0).getString("link"));

		// logged in now: a second share in the same session posts at once
		menu.findViewById(R.id.btn_share).performClick();
		idle();
		assertEquals(2, FacebookStandIn.feed("1").size());
	}

	@Test
	public void myProfileLogsInOffersTheInviteAndLogsOut() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(menu).clickMenuItem(R.id.action_myprofil);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), intent.getComponent().getClassName());
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
		TextView button = (TextView) login.findViewById(R.id.buttonLoginLogoutFB);
		assertEquals(text(R.string.login), button.getText().toString());
		button.performClick();
		idle();

		assertTrue(App.isLoggedIn());
		assertEquals(text(R.string.txt_title_login_ok), text(login, R.id.login_title));
		assertEquals("Ann", text(login, R.id.login_desc));
		assertEquals(text(R.string.logout), button.getText().toString());
		// After login the screen shows an invite dialog; confirming it posts the invite and closes
		// the dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_invite_ok).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(inviteMessage(), FacebookStandIn.feed("1").get(0).getString("message"));
		assertFalse(login.isFinishing()); // asked without a method: the screen stays

		// Clicking the same button again logs out and brings back the logged-out title and label.
		button.performClick();
		idle();
		assertFalse(App.isLoggedIn());
		assertEquals(text(R.string.txt_title_login), text(login, R.id.login_title));
		assertEquals(text(R.string.login), button.getText().toString());
	}

	@Test
	public void aProfileWithoutGenderOrLocaleLogsIn() {
		// A user with null gender and locale must still log in and be saved.
		FacebookStandIn.addUser("2", "Bob", null, null, true);
		FacebookStandIn.signInAs("2");
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.buttonLoginLogoutFB).performClick();
		idle();
		assertTrue(App.isLoggedIn());
		assertEquals("2", App.getUser().getFbId());
		assertEquals(text(R.string.logout), text(login, R.id.buttonLoginLogoutFB));
	}

	@Test
	public void anExpiredTokenLogsOutWithTheMessage() {
		// A cached but expired token: opening the login screen while marked logged in logs out and
		// shows a toast.
		FacebookStandIn.setTokenCached(true);
		FacebookStandIn.setTokenExpired(true);
		App.setLoggedIn(true);
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		idle();
		assertFalse(App.isLoggedIn());
		// The toast has its own layout, so its text is read from the view with id text.
		assertEquals("token expired", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertEquals(text(R.string.login), text(login, R.id.buttonLoginLogoutFB));
	}

	@Test
	public void resultDialogShareLoggedOutLogsInThenPostsTheResult() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxisGameActivity_.class).putExtra("difficulty", 1);
		GalaxisGameActivity_ game = Robolectric.buildActivity(GalaxisGameActivity_.class, intent).setup().get();
		// The counts are set directly before finishGame shows the result dialog: 17 touches and 75
		// seconds read as 17 - 01:15.
		game.touchCount = 17;
		game.timeSeconds = 75;
		game.finishGame(75);
		idle();
		// Only the result dialog has the share button, so each shown dialog is checked for it.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.btn_game_share) != null) {
				dialog.findViewById(R.id.btn_game_share).performClick();
			}
		}
		idle();
		// The result share asks for login with method btn_share; difficulty 1 makes the post name
		// mode txt_play1.
		logInFor(game, "btn_share");

		List<Bundle> feed = FacebookStandIn.feed("1");
		assertEquals(1, feed.size());
		assertEquals(resultMessage("17 - 01:15", R.string.txt_play1), feed.get(0).getString("message"));
	}

	@Test
	public void battleInviteAndShareMyScorePost() throws Exception {
		// Logged in with a cached token and a saved profile, so no login screen opens.
		FacebookStandIn.setTokenCached(true);
		App.setLoggedIn(true);
		UserProfile user = new UserProfile();
		user.setFbId("1");
		user.setName("Ann");
		App.savePreference(App.KEY_USER_PROFILE, new Gson().toJson(user));
		// The score_server_url resource must point at this port; one posted score gives the battle
		// list an entry.
		ScoreServer server = ScoreServer.start(8787);
		try {
			HttpURLConnection post = (HttpURLConnection) new URL(text(R.string.score_server_url) + "/addScore").openConnection();
			post.setDoOutput(true);
			try (OutputStream out = post.getOutputStream()) {
				out.write("{\"fbid\":\"1\",\"fbname\":\"Ann\",\"hsTouches\":9,\"hsTime\":42,\"hsMode\":0}".getBytes("UTF-8"));
			}
			assertEquals(200, post.getResponseCode());

			BattleActivity_ battle = Robolectric.buildActivity(BattleActivity_.class).setup().get();
			// The scores arrive asynchronously, so the loop idles and sleeps until playScore is
			// enabled, for at most five seconds.
			long end = System.currentTimeMillis() + 5000;
			while (!battle.findViewById(R.id.playScore).isEnabled() && System.currentTimeMillis() < end) {
				idle();
				Thread.sleep(20);
			}
			battle.findViewById(R.id.playInvite).performClick();
			idle();
			battle.findViewById(R.id.playScore).performClick();
			idle();
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
		List<Bundle> feed = FacebookStandIn.feed("1");
		assertEquals(2, feed.size());
		assertEquals(inviteMessage(), feed.get(0).getString("message"));
		// Mode 0 is named by txt_play0, and 42 seconds read as 00:42.
		assertEquals(resultMessage("9 - 00:42", R.string.txt_play0), feed.get(1).getString("message"));
	}
}
