package com.ralbemex.galaxis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelpPageFragment;
import unnamed.HelpPagerAdapter;

/**
 * The help screen: pages 0 to 3 of HelpPageFragment in a pager, under an instructor overlay that
 * tells how to turn the pages until it is hidden.
 */
public class HelpActivity extends FragmentActivity {

	static final int PAGE_COUNT = 4;

	ViewPager pager;
	View instructor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		pager = (ViewPager) findViewById(R.id.pager);
		instructor = findViewById(R.id.instructor);
		List<Fragment> pages = new ArrayList<Fragment>();
		for (int i = 0; i < PAGE_COUNT; i++) {
			pages.add(HelpPageFragment.newBuilder().setPosition(i).build());
		}
		pager.setAdapter(new HelpPagerAdapter(this, getSupportFragmentManager(), pages));
	}

	public void hideInstructor() {
		instructor.setVisibility(View.GONE);
	}
}
