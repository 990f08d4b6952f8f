/*
 * Parcelable creator that rebuilds UnderlinePageIndicator$SavedState objects from a Parcel, with
 * the untyped createFromParcel and newArray overrides delegating to typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.UnderlinePageIndicator$SavedState;

public class SavedStateCreator implements Parcelable.Creator {

	public UnderlinePageIndicator$SavedState createSavedState(Parcel source) {
		return new UnderlinePageIndicator$SavedState(source, null);
	}

	public UnderlinePageIndicator$SavedState[] newSavedStateArray(int size) {
		// Returns an array of nulls of the requested length, for example size 3 gives three empty
		// slots for the caller to fill.
		return new UnderlinePageIndicator$SavedState[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createSavedState(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newSavedStateArray(size);
	}

}
