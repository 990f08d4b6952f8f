/*
 * Reads the "method" extra before super.onCreate, then, on a fresh start only, adds a
 * LoginPageFragment built with it to the content view.
 */
package com.ralbemex.galaxis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import unnamed.LoginActivityLauncher;
import unnamed.LoginPageFragment;

/**
 * The login screen: LoginPageFragment, handed the "method" extra that goes back to the screen
 * that asked for the login.
 */
public final class LoginActivity_ extends FragmentActivity {

    String method;

    public static LoginActivityLauncher intentForFragment(Fragment fragment) {
        return new LoginActivityLauncher(fragment);
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, method stays null and the fragment is built with null.
        if (extras_ != null && extras_.containsKey("method")) {
            method = extras_.getString("method");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectExtras();
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the page with its own arguments, so it is
        // not added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, LoginPageFragment.newBuilder().setMethod(method).build()).commit();
        }
    }
}
