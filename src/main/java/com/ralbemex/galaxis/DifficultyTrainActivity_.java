/*
 * Shows a single DifficultyFragment in the activity's content view; intentForFragment gives a
 * launcher bound to the calling fragment.
 */
package com.ralbemex.galaxis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import unnamed.DifficultyFragment;
import unnamed.DifficultyTrainLauncher;

/**
 * The training screen: the difficulty choice of DifficultyFragment.
 */
public final class DifficultyTrainActivity_ extends FragmentActivity {

    public static DifficultyTrainLauncher intentForFragment(Fragment fragment) {
        return new DifficultyTrainLauncher(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself, so adding it here as
        // well would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DifficultyFragment.newBuilder().build()).commit();
        }
    }
}
