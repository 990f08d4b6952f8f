/*
 * Walks the app's screens as a user would: clicks go through real views and menu items, and each
 * started intent is checked for its target screen and, where the test goes on there, built into
 * that activity. Static app state is reset before each test, and the help-shown preference decides
 * whether the menu opens help on its own. The battle tabs read scores posted straight to a local
 * score server over HTTP, and small checks cover the web help page and the custom toasts.
 */
package com.ralbemex.galaxis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.google.gson.Gson;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import scoreserver.ScoreServer;
import unnamed.HelpFragment2;
import unnamed.HelpPagerAdapter;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		// Static flags carry over between tests, so each begins unpaid, with no pending login
		// request and with FacebookStandIn emptied.
		App.isPremium = false;
		App.loginRequest = 0;
		FacebookStandIn.reset();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Idles so work the click posted, such as starting a screen, has run before the test
		// checks.
		idle();
	}

	private static void click(Activity activity, int id) {
		click(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The intent the activity started last, checked to go to the expected screen. */
	private static Intent next(Activity from, Class<?> expected) {
		// getNextStartedActivity consumes the intent, so each started screen is checked once and
		// in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the screen that the activity opened, as Android would. */
	private static <T extends Activity> T follow(Activity from, Class<T> expected) {
		T activity = Robolectric.buildActivity(expected, next(from, expected)).setup().get();
		idle();
		return activity;
	}

	private static MainActivity startMenu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	@Test
	public void startShowsMenuOpensHelpOnceAndProfileOpensLogin() {
		MainActivity main = startMenu();
		for (int id : new int[] { R.id.btn_1vs1, R.id.btn_battle, R.id.btn_help, R.id.btn_train, R.id.btn_share, R.id.btn_buy }) {
			assertTrue(main.findViewById(id).isShown());
		}
		assertTrue(main.findViewById(R.id.adView).isShown());
		// On a first start the menu opens help by itself and records that in the preference.
		next(main, HelpActivity_.class);
		assertEquals("1", App.loadPreference(App.KEY_HELP_SHOWN));

		MainActivity again = startMenu();
		// The second start finds the preference set and starts nothing.
		assertNull(shadowOf(again).getNextStartedActivity());
		shadowOf(again).clickMenuItem(R.id.action_myprofil);
		LoginActivity_ login = follow(again, LoginActivity_.class);
		// Logged out, the login screen's button offers to log in.
		assertEquals(login.getString(R.string.login), text(login.getWindow().getDecorView(), R.id.buttonLoginLogoutFB));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		// Marked as shown so the menu does not start help, whose intent would otherwise be the
		// first one next returns.
		App.savePreference(App.KEY_HELP_SHOWN, "1");
		MainActivity main = startMenu();
		click(main, R.id.btn_help);
		next(main, HelpActivity_.class);
		click(main, R.id.btn_buy);
		next(main, GoProActivity_.class);
		click(main, R.id.btn_battle);
		// Logged out, battle goes to login and passes itself as the method to resume.
		Intent login = next(main, LoginActivity_.class);
		assertEquals("battle", login.getStringExtra("method"));
		// logged in, the login screen hands the method back and the battle opens
		App.setLoggedIn(true);
		// The result carries the method back and, now that the user is logged in, the menu opens
		// battle.
		shadowOf(main).receiveResult(login, 881, new Intent().putExtra("method", "battle"));
		idle();
		next(main, BattleActivity_.class);

		click(main, R.id.btn_1vs1);
		OneVSActivity_ oneVs = follow(main, OneVSActivity_.class);
		assertFalse(oneVs.isFinishing());
		// Exit on the 1 vs 1 screen closes it.
		click(oneVs, R.id.buttonExit);
		assertTrue(oneVs.isFinishing());
	}

	@Test
	public void trainStartsOfflineGamesAtTheirLevelsAndBackCloses() {
		App.savePreference(App.KEY_HELP_SHOWN, "1");
		MainActivity main = startMenu();
		click(main, R.id.btn_train);
		DifficultyTrainActivity_ train = follow(main, DifficultyTrainActivity_.class);
		int[] buttons = { R.id.btn_tr_easy, R.id.btn_tr_normal, R.id.btn_tr_hard };
		// Easy, Normal and Hard start offline games with difficulty 0, 1 and 2; the defaults given
		// to getIntExtra and getBooleanExtra differ from the expected values, so a missing extra
		// fails.
		for (int level = 0; level < 3; level++) {
			click(train, buttons[level]);
			Intent game = next(train, GalaxisGameActivity_.class);
			assertEquals(level, game.getIntExtra("difficulty", -1));
			assertFalse(game.getBooleanExtra("onlinemode", true));
		}
		// Training stays open until its back button is pressed.
		assertFalse(train.isFinishing());
		click(train, R.id.btn_tr_back);
		assertTrue(train.isFinishing());
	}

	@Test
	public void helpPagesBattleNowInstructorAndDone() {
		HelpActivity_ help = Robolectric.buildActivity(HelpActivity_.class).setup().get();
		idle();
		ViewPager pager = (ViewPager) help.findViewById(R.id.pager);
		HelpPagerAdapter pages = (HelpPagerAdapter) pager.getAdapter();
		// Four pages: the first shows the first help text without the battle button, the last
		// shows another text with it.
		assertEquals(4, pages.getCount());
		View first = pages.getItem(0).getView();
		assertEquals(help.getString(R.string.txt_help1), text(first, R.id.help_text));
		assertEquals(View.GONE, first.findViewById(R.id.help_battlenow).getVisibility());
		// Jumps to the last page without smooth scrolling, so one idle settles the pager.
		pager.setCurrentItem(3, false);
		idle();
		View last = pages.getItem(3).getView();
		// the pager shows the last page where it scrolled to
		assertTrue(last.getWidth() > 0 && last.getLeft() == pager.getScrollX());
		assertEquals(help.getString(R.string.txt_help0), text(last, R.id.help_text));
		assertTrue(last.findViewById(R.id.help_battlenow).isShown());

		assertTrue(help.findViewById(R.id.instructor).isShown());
		// The instructor overlay shows on entry and its button hides it.
		click(help, R.id.btn_instructor);
		assertEquals(View.GONE, help.findViewById(R.id.instructor).getVisibility());

		// Battle now: logged out it asks for the login first; logged in it opens battle and closes help
		click(last, R.id.help_battlenow);
		// The help screen stays open while the login screen is asked for.
		assertEquals("battle", next(help, LoginActivity_.class).getStringExtra("method"));
		assertFalse(help.isFinishing());
		App.setLoggedIn(true);
		click(last, R.id.help_battlenow);
		next(help, BattleActivity_.class);
		assertTrue(help.isFinishing());

		// A new help screen closes from its done menu item.
		HelpActivity_ again = Robolectric.buildActivity(HelpActivity_.class).setup().get();
		idle();
		shadowOf(again).clickMenuItem(R.id.action_done);
		assertTrue(again.isFinishing());
	}

	private static void addScore(int mode, String id, String name, int touches, int time) throws Exception {
		// Posts JSON straight to the server's addScore, with no signature, so scores can be set
		// for any user, mode and numbers; the server must answer 200.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8787/addScore").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		OutputStream out = connection.getOutputStream();
		out.write(("{\"fbid\":\"" + id + "\",\"fbname\":\"" + name + "\",\"hsTouches\":" + touches + ",\"hsTime\":"
				+ time + ",\"hsMode\":" + mode + "}").getBytes("UTF-8"));
		out.close();
		assertEquals(200, connection.getResponseCode());
	}

	/** Waits for the score list of the shown tab and gives the names in it, best first. */
	private static String names(Activity battle) throws InterruptedException {
		// Polls up to 200 times, 25 ms apart, about five seconds, until rows beyond the headers
		// appear; the names are joined with spaces in list order.
		for (int i = 0; i < 200; i++) {
			idle();
			ListView list = (ListView) battle.findViewById(R.id.listView);
			if (list.getCount() > list.getHeaderViewsCount()) {
				StringBuilder names = new StringBuilder();
				for (int row = list.getHeaderViewsCount(); row < list.getCount(); row++) {
					names.append(((FriendsAndMeScore) list.getItemAtPosition(row)).getFbname()).append(' ');
				}
				return names.toString().trim();
			}
			Thread.sleep(25);
		}
		fail("no scores listed");
		// fail throws, so this return only satisfies the compiler.
		return null;
	}

	@Test
	public void battleTabsListEachDifficultysScores() throws Exception {
		// Stopped in finally so the port is free for later tests even when a check fails.
		ScoreServer server = ScoreServer.start(8787);
		try {
			FacebookStandIn.addUser("1", "Ann", "female", "en_US", true);
			FacebookStandIn.addUser("2", "Bob", "male", "en_US", true);
			FacebookStandIn.addUser("3", "Cy", "male", "en_US", false);
			FacebookStandIn.addFriends("1", "2");
			FacebookStandIn.addFriends("1", "3");
			FacebookStandIn.signInAs("1");
			FacebookStandIn.setTokenCached(true);
			App.setLoggedIn(true);
			UserProfile ann = new UserProfile();
			ann.setFbId("1");
			ann.setName("Ann");
			App.savePreference(App.KEY_USER_PROFILE, new Gson().toJson(ann));
			// Easy scores: 20 touches beat 30, and the third user, without the app, is not listed;
			// Hard holds only one score.
			addScore(0, "1", "Ann", 30, 70);
			addScore(0, "2", "Bob", 20, 65);
			addScore(0, "3", "Cy", 5, 5);
			addScore(2, "1", "Ann", 40, 90);

			BattleActivity_ battle = Robolectric.buildActivity(BattleActivity_.class).setup().get();
			// Easy is the tab selected on opening.
			assertTrue(battle.findViewById(R.id.tab_easy).isSelected());
			assertEquals("Bob Ann", names(battle));
			// Play's label is the play text over a line naming the tab's difficulty.
			assertEquals(battle.getString(R.string.txt_play) + "\n" + battle.getString(R.string.txt_play0),
					text(battle.getWindow().getDecorView(), R.id.playbutton));

			// Switching tabs moves the selection and loads the list for Hard.
			click(battle, R.id.tab_hard);
			assertTrue(battle.findViewById(R.id.tab_hard).isSelected());
			assertFalse(battle.findViewById(R.id.tab_easy).isSelected());
			assertEquals("Ann", names(battle));
			assertEquals(battle.getString(R.string.txt_play) + "\n" + battle.getString(R.string.txt_play2),
					text(battle.getWindow().getDecorView(), R.id.playbutton));
		} finally {
			server.stop();
		}
	}

	@Test
	public void webPageShowsItsUrlAndDoneCloses() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, HelpFragment2.newBuilder().setUrl("file:///android_asset/help.html").build()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		WebView web = (WebView) host.findViewById(R.id.webViewKontakt);
		assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
		// Done finishes the host activity the fragment sits in.
		shadowOf(host).clickMenuItem(R.id.action_done);
		assertTrue(host.isFinishing());
	}

	@Test
	public void messagesShowAsCustomToasts() {
		// Messages use a custom toast layout whose text view holds the message.
		App.showMessage("token expired");
		idle();
		assertEquals("token expired", text(ShadowToast.getLatestToast().getView(), R.id.text));
		// A successful share shows the share-ok string the same way.
		App.notifyShareSucceeded();
		idle();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_share_ok),
				text(ShadowToast.getLatestToast().getView(), R.id.text));
	}
}
