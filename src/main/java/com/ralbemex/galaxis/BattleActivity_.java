/*
 * Builds one tab per entry of TAB_IDS, each pairing its button with a FragmentReplacer over a
 * PlayScoreFragment for that difficulty. A click goes through Tab.onClick to selectTab, which puts
 * the whole change into one fragment transaction: the old tab's fragment is detached and the new
 * one attached, or a repeated click reattaches the current one. selectedTab is the only state the
 * tabs share, and onCreate selects the first tab before any click can arrive.
 */
package com.ralbemex.galaxis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import unnamed.BattleActivityLauncher;
import unnamed.FragmentReplacer;
import unnamed.FragmentTransitionListener;
import unnamed.PlayScoreFragment;
import unnamed.TransitionSource;

/**
 * The battle screen: a tab per difficulty (0, 1, 2), each showing that difficulty's scores
 * (PlayScoreFragment) in the fragment container.
 */
public final class BattleActivity_ extends FragmentActivity {

    /**
     * The index of each id is the difficulty its tab shows, so the order matters: easy is 0 and
     * hard is 2.
     */
    private static final int[] TAB_IDS = { R.id.tab_easy, R.id.tab_normal, R.id.tab_hard };

    /**
     * This is null until onCreate selects the first tab, and selectTab compares tabs with it by
     * identity.
     */
    private Tab selectedTab;

    /**
     * A tab button; selecting it hands its listener a transaction to record the change in.
     */
    static final class Tab implements TransitionSource, View.OnClickListener {
        final BattleActivity_ activity;
        final View button;
        final FragmentTransitionListener listener;

        Tab(BattleActivity_ activity, View button, FragmentTransitionListener listener) {
            this.activity = activity;
            this.button = button;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            activity.selectTab(this);
        }
    }

    public static BattleActivityLauncher intentForFragment(Fragment fragment) {
        return new BattleActivityLauncher(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battle);
        Tab first = null;
        // Only the first tab is kept in a variable; the others are reached only through their
        // buttons' click listeners.
        for (int difficulty = 0; difficulty < TAB_IDS.length; difficulty++) {
            Fragment fragment = PlayScoreFragment.newBuilder().setDifficulty(difficulty).build();
            Tab tab = new Tab(this, findViewById(TAB_IDS[difficulty]), new FragmentReplacer(fragment));
            tab.button.setOnClickListener(tab);
            if (first == null) {
                first = tab;
            }
        }
        selectTab(first);
    }

    void selectTab(Tab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A second click on the selected tab reattaches its fragment and leaves the selection
        // state as it is.
        if (tab == selectedTab) {
            tab.listener.reattachFragment(tab, transaction);
        } else {
            if (selectedTab != null) {
                selectedTab.listener.detachFragment(selectedTab, transaction);
                selectedTab.button.setSelected(false);
            }
            tab.listener.attachFragment(tab, transaction);
            tab.button.setSelected(true);
            selectedTab = tab;
        }
        transaction.commit();
    }
}
