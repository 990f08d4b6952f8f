/*
 * Runs the game activity with launch options and main-thread dispatch. It reads nextPlayerToBeat,
 * difficulty and onlinemode from the intent extras before the parent's onCreate runs, and again
 * whenever the intent is replaced. The dialog, menu, ad and score methods are overridden to post a
 * task holding this activity to a main-looper Handler, so callers on any thread return at once.
 * The static call* methods let outside classes reach the private super* helpers, which run the
 * parent's version.
 */
package com.ralbemex.galaxis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ShowExitDialogTask;
import unnamed.LoadInterstitialAdTask;
import unnamed.GameActivityFlagTask;
import unnamed.ShowRestartDialogTask;
import unnamed.ShowShareDialogTask;
import unnamed.ShowInterstitialAdTask;
import unnamed.GameActivityLauncher;

public final class GalaxisGameActivity_ extends GalaxisGameActivity implements HasViews {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the instance initializer, so posted tasks run on the UI thread
     * whichever thread posts them.
     */
    private Handler mainHandler;

    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each field changes only when its key is present, so missing extras keep the defaults (false,
     * 0 and null).
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("nextPlayerToBeat")) {
                nextPlayerToBeat = ((FriendsAndMeScore) extras_.getSerializable("nextPlayerToBeat"));
            }
            if (extras_.containsKey("difficulty")) {
                difficulty = extras_.getInt("difficulty");
            }
            if (extras_.containsKey("onlinemode")) {
                onlineMode = extras_.getBoolean("onlinemode");
            }
        }
    }

    /**
     * Returns a launcher tied to the given support fragment.
     */
    public static GameActivityLauncher from(Fragment fragment_) {
        return new GameActivityLauncher(fragment_);
    }

    /**
     * The saved state is not read; only the intent extras are applied.
     */
    private void restoreState(Bundle savedInstanceState_) {
        injectExtras();
    }

    public static void callGoToMenu(GalaxisGameActivity_ activity_) {
        activity_.superGoToMenu();
    }

    public static void callShowResultDialog(GalaxisGameActivity_ activity_, boolean gameOver, boolean showTop) {
        activity_.superShowResultDialog(gameOver, showTop);
    }

    public static void callLoadInterstitialAd(GalaxisGameActivity_ activity_) {
        activity_.superLoadInterstitialAd();
    }

    public static void callShowBackPressDialog(GalaxisGameActivity_ activity_) {
        activity_.superShowBackPressDialog();
    }

    public static void callSubmitScore(GalaxisGameActivity_ activity_) {
        activity_.superSubmitScore();
    }

    public static void callShowInterstitialAd(GalaxisGameActivity_ activity_) {
        activity_.superShowInterstitialAd();
    }

    @Override
    public void showResultDialog(final boolean gameOver, final boolean showTop) {
        mainHandler.post(new GameActivityFlagTask(this, gameOver, showTop));
    }

    @Override
    public void goToMenu() {
        mainHandler.post(new ShowExitDialogTask(this));
    }

    @Override
    public void loadInterstitialAd() {
        mainHandler.post(new LoadInterstitialAdTask(this));
    }

    @Override
    public void showInterstitialAd() {
        mainHandler.post(new ShowInterstitialAdTask(this));
    }

    /**
     * Posts ShowShareDialogTask; the parent's request building does not run on the calling thread.
     */
    @Override
    public void submitScore() {
        mainHandler.post(new ShowShareDialogTask(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while onCreate runs and then put back, so views are
        // bound against this instance.
        OnViewChangedNotifier viewHelperPrevious_ = OnViewChangedNotifier.replaceNotifier(viewHelper);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewHelperPrevious_);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 there is no onBackPressed dispatch, so the back key with no repeat is sent to
        // it by hand; the key still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBackPressDialog() {
        mainHandler.post(new ShowRestartDialogTask(this));
    }

    /**
     * Every content change is passed to the notifier so its view references stay current.
     */
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Replacing the intent re-reads the extras, so a new launch can change the difficulty, mode
     * and rival.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Private bridges to the parent versions that the overrides above replace; only the static
     * call* methods reach them.
     */
    private void superGoToMenu() {
        super.goToMenu();
    }

    private void superShowResultDialog(boolean gameOver, boolean showTop) {
        super.showResultDialog(gameOver, showTop);
    }

    private void superLoadInterstitialAd() {
        super.loadInterstitialAd();
    }

    private void superShowBackPressDialog() {
        super.showBackPressDialog();
    }

    private void superSubmitScore() {
        super.submitScore();
    }

    private void superShowInterstitialAd() {
        super.showInterstitialAd();
    }
}
