/*
 * Base fragment with an empty hook for subclasses and a helper that finishes the host activity.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
	public void onViewsReady() {

	}

	public void closeActivity() {
		getActivity().finish();
	}

}
