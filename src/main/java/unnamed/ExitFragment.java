/*
 * Fragment that shows a single exit button; a click on it finishes the host activity. onCreate
 * installs this fragment's own notifier, and init registers the fragment with it. onCreateView
 * then inflates the layout, and onViewCreated fires the notifier. That call runs onViewChanged,
 * which attaches the click listener and then calls the onViewsReady hook. The order matters:
 * registration must happen while the fragment's notifier is installed, and onViewChanged can find
 * views only after contentView has been set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExitFragment extends BaseFragment implements HasViews, OnViewChangedListener {
	private View contentView;
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private void init(Bundle savedInstanceState) {
		// Registers with whichever notifier is current, which is this fragment's own notifier
		// because onCreate swapped it in just before calling init.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static ExitFragmentBuilder newBuilder() {
		return new ExitFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		View buttonExit = hasViews.findViewById(R.id.buttonExit);
		// The button is optional, so a layout without it simply gets no listener, and onViewsReady
		// still runs.
		if (buttonExit != null) {
			buttonExit.setOnClickListener(new ExitClickListener(this));
		}
		onViewsReady();
	}

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView has stored the content view, so no lookups are possible
		// until then.
		return contentView == null ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered during init go to this fragment's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier so that later registrations elsewhere do not land on this
		// fragment's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		// The superclass returns no view of its own, so the fallback inflates fragment_onvs
		// without attaching it to the container.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_onvs, container, false);
		}
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs onViewChanged now that contentView is set and findViewById can resolve the views.
		onViewChangedNotifier.notifyViewChanged(this);
	}
}
