package com.ralbemex.galaxis;

import android.os.Bundle;

import unnamed.MenuFragment;

/**
 * The main menu, the app's launcher: the menu fragment above the banner ad.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// after a restart the fragment manager brings the menu back itself
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, MenuFragment.newBuilder().build()).commit();
		}
	}
}
