/*
 * Makes its own notifier current around super.onCreate so that this activity is registered with
 * it, then sets the Go Pro layout. The setContentView override then fires onViewChanged, which
 * fills notPremiumLayout and upgradeText and wires the buy button.
 */
package com.ralbemex.galaxis;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.GoProActivityLauncher;
import unnamed.GoProButtonListener;

/**
 * Subclass that sets the Go Pro layout and binds its views and the buy button.
 */
public final class GoProActivity_ extends GoProActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public static GoProActivityLauncher intentFor(Context context) {
        return new GoProActivityLauncher(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so ours is made current first and
        // the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the fields bound in onViewChanged are
        // still null while GoProActivity.onCreate runs.
        setContentView(R.layout.activity_gopro);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        notPremiumLayout = hasViews.findViewById(R.id.notPremiumLayout);
        upgradeText = (TextView) hasViews.findViewById(R.id.upgradeText);
        View buyButton = hasViews.findViewById(R.id.btn_gopro_buy);
        // If the layout lacks the button, it is left unwired rather than causing a failure.
        if (buyButton != null) {
            buyButton.setOnClickListener(new GoProButtonListener(this));
        }
    }
}
