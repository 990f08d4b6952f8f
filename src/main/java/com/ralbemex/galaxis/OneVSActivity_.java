/*
 * Shows ExitFragment as the activity's whole content; intentFor gives a launcher bound to the
 * given context.
 */
package com.ralbemex.galaxis;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.ExitFragment;
import unnamed.OneVSActivityLauncher;

/**
 * The one vs one screen: ExitFragment with its exit button.
 */
public final class OneVSActivity_ extends FragmentActivity {

    public static OneVSActivityLauncher intentFor(Context context) {
        return new OneVSActivityLauncher(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start; after a restart the fragment manager brings ExitFragment
        // back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ExitFragment.newBuilder().build()).commit();
        }
    }
}
