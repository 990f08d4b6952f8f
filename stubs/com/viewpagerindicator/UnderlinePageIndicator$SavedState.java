package com.viewpagerindicator;

import android.os.Parcel;
import android.view.View;

/**
 * Stand-in for the pager indicator library's saved state, which only SavedStateCreator names.
 */
public class UnderlinePageIndicator$SavedState extends View.BaseSavedState {

    public UnderlinePageIndicator$SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
