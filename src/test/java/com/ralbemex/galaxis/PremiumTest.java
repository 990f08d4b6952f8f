/*
 * Checks what being paid changes: the menu's banner, the interstitial after an offline game and
 * the Go Pro screen. reset makes each test start unpaid and logged out, with no profile and with
 * help marked as shown. PaidStore replaces the billing helper where a purchase must succeed; the
 * activities' helper fields are swapped after the activities are built, and the store answers
 * synchronously, so its effects can be checked straight after a click.
 */
package com.ralbemex.galaxis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import store.BillingHelper;
import unnamed.ErrorInfo;
import unnamed.Inventory;
import unnamed.InventoryCallback;
import unnamed.Purchase;
import unnamed.PurchaseCallback;
import unnamed.UserProfile;

/**
 * The menu's banner, the game's interstitial and the Go Pro screen: unpaid through the store stand-in, and paid
 * only through PaidStore below.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

	/** Test-only store that sells: a purchase is owned with the payload it was sent with. */
	static class PaidStore extends BillingHelper {
		/**
		 * Purchases this store reports as owned, in the order they were bought.
		 */
		final List<Purchase> owned = new ArrayList<Purchase>();

		PaidStore(Context context) {
			super(context);
		}

		@Override
		public void queryInventoryAsync(InventoryCallback callback) {
			// Answers at once, on the calling thread, with response 0 and every owned purchase.
			callback.onInventoryQueried(new ErrorInfo(0, "ok"), new Inventory(owned));
		}

		@Override
		public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseCallback callback, String payload) {
			// Records the purchase with the payload the screen sent, then reports success with the
			// first owned one, which is the same purchase when only one is bought per store.
			owned.add(new Purchase(sku, payload));
			callback.onPurchaseFinished(new ErrorInfo(0, "ok"), owned.get(0));
		}
	}

	@Before
	public void reset() {
		FacebookStandIn.reset();
		// Static state shared across tests; help marked as shown keeps the menu from opening help
		// when it starts.
		App.isPremium = false;
		App.setLoggedIn(false);
		App.savePreference(App.KEY_USER_PROFILE, "");
		App.savePreference(App.KEY_HELP_SHOWN, "1");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String adText(Dialog dialog) {
		// The interstitial's content is a single TextView with the ad's text; any other dialog
		// gives "".
		View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return content instanceof TextView ? ((TextView) content).getText().toString() : "";
	}

	@Test
	public void menuLoadsBannerWithGenderForUnpaidUser() {
		UserProfile user = new UserProfile();
		user.setGender("female");
		App.setLoggedIn(true);
		// Logged in with a saved profile whose gender the menu passes to the banner request.
		App.savePreference(App.KEY_USER_PROFILE, new Gson().toJson(user));
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		AdView banner = (AdView) menu.findViewById(R.id.adView);
		assertEquals(AdRequest.GENDER_FEMALE, banner.getRequest().getGender());
		assertEquals("Ad", banner.getText().toString());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertFalse(App.isPremium);
	}

	@Test
	public void offlineGameShowsInterstitialButNotForPremium() {
		for (boolean premium : new boolean[] {false, true}) {
			// Runs both ways in one test: unpaid, the newest dialog is the ad shown over the
			// result; premium, it is the result dialog itself, with its replay button.
			App.isPremium = premium;
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxisGameActivity_.class)
					.putExtra("difficulty", 0).putExtra("onlinemode", false);
			GalaxisGameActivity_ game = Robolectric.buildActivity(GalaxisGameActivity_.class, intent).setup().get();
			idle();
			game.finishGame(0);
			idle();
			Dialog last = ShadowDialog.getLatestDialog();
			assertEquals(premium ? "" : "Ad", adText(last));
			assertEquals(premium, last.findViewById(R.id.btn_game_replay) != null);
		}
	}

	@Test
	public void goProUnpaidShowsBuyAndBuyEndsWithoutPurchase() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Buy on the menu opens Go Pro, and that intent is followed as Android would.
		menu.findViewById(R.id.btn_buy).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		GoProActivity_ pro = Robolectric.buildActivity(GoProActivity_.class, intent).setup().get();
		idle();
		assertEquals(View.VISIBLE, pro.notPremiumLayout.getVisibility());
		assertEquals(pro.getString(R.string.txt_buyarg1), pro.upgradeText.getText().toString());
		// With the default billing helper the purchase does not complete: still unpaid, the buy
		// layout stays and no alert shows.
		pro.findViewById(R.id.btn_gopro_buy).performClick();
		idle();
		assertFalse(App.isPremium);
		assertEquals(View.VISIBLE, pro.notPremiumLayout.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void paidPurchaseThanksAndRemovesBanner() {
		GoProActivity_ pro = Robolectric.buildActivity(GoProActivity_.class).setup().get();
		idle();
		PaidStore store = new PaidStore(pro);
		// Swapped in after the screen is built, so only the purchase goes through PaidStore.
		pro.billingHelper = store;
		pro.findViewById(R.id.btn_gopro_buy).performClick();
		// The purchase completes inside the click, so the premium flag, the hidden layout, the
		// thanks text and the alert can be checked at once.
		assertTrue(App.isPremium);
		assertEquals(View.GONE, pro.notPremiumLayout.getVisibility());
		assertEquals(pro.getString(R.string.txt_buythx), pro.upgradeText.getText().toString());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith(pro.getString(R.string.txt_buythx1)));

		// the owned purchase thanks on the next visit; one with another payload does not
		GoProActivity_ again = Robolectric.buildActivity(GoProActivity_.class).create().get();
		// Only created, then given the same store before the looper runs; the buy layout stays
		// hidden.
		again.billingHelper = store;
		idle();
		assertEquals(View.GONE, again.notPremiumLayout.getVisibility());
		// Calling the listener directly with a purchase whose payload differs shows the buy layout
		// again.
		again.queryListener.onInventoryQueried(new ErrorInfo(0, "ok"),
				new Inventory(Arrays.asList(new Purchase("galaxis_premium", "other"))));
		assertEquals(View.VISIBLE, again.notPremiumLayout.getVisibility());

		MainActivity menu = Robolectric.buildActivity(MainActivity.class).create().get();
		// The menu given the same store stays premium and hides its banner.
		menu.premiumHelper = store;
		idle();
		assertTrue(App.isPremium);
		assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
	}
}
