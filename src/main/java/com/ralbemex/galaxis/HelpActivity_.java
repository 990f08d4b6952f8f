/*
 * Makes its notifier current around super.onCreate, so the setContentView call inside
 * HelpActivity.onCreate reaches onViewChanged, which gives the instructor button a
 * HelpButtonListener. Each setContentView overload notifies only after the content is set, so
 * binding runs on the new views whichever form is used.
 */
package com.ralbemex.galaxis;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.HelpActivityLauncher;
import unnamed.HelpButtonListener;

/**
 * Subclass that gives the intent builder and binds the instructor's button once the content view
 * is set.
 */
public final class HelpActivity_ extends HelpActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static HelpActivityLauncher intentFor(Context context) {
        return new HelpActivityLauncher(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so only this activity's notifier
        // holds the registration.
        OnViewChangedNotifier viewHelperPrevious_ = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewHelperPrevious_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View button = hasViews.findViewById(R.id.btn_instructor);
        // If the layout has no btn_instructor view, this is null and no listener is set.
        if (button != null) {
            button.setOnClickListener(new HelpButtonListener(this));
        }
    }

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
}
