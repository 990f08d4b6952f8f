/*
 * Help screen that loads a URL from its arguments into a WebView and offers a done action in the
 * options menu. onCreate installs this fragment's own notifier and runs init. init registers the
 * fragment, reads the "url" argument and enables the options menu. After the view is inflated,
 * onViewCreated fires the notifier, and onViewChanged then finds the WebView and loads the stored
 * URL. Because url is read during onCreate, it is already set by the time loadUrl runs. Choosing
 * the done menu item finishes the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpFragment2 extends WebFragment implements HasViews, OnViewChangedListener {
	private View contentView;
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The URL has to be read here, before the view exists, so that onViewChanged can load it
		// right away.
		readUrl();
		// Without this call, onCreateOptionsMenu is never invoked and the done action would not
		// appear.
		setHasOptionsMenu(true);
	}

	public static HelpFragmentBuilder newBuilder() {
		return new HelpFragmentBuilder();
	}

	private void readUrl() {
		Bundle extras = getArguments();
		// With no arguments or no "url" key, the url field keeps its prior value, which is null
		// for a new fragment.
		if (extras != null && extras.containsKey("url")) {
			url = extras.getString("url");
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// If the layout lacks this id, webView is null, and WebFragment.loadUrl catches the
		// resulting exception and prints it.
		webView = (WebView) hasViews.findViewById(R.id.webViewKontakt);
		loadUrl();
	}

	@Override
	public View findViewById(int id) {
		return contentView == null ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered during init go to this fragment's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier so that only listeners registered during init belong to
		// this fragment.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the help menu entries, then lets the superclass add its own.
		inflater.inflate(R.menu.help, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		// The superclass returns no view of its own, so the fallback inflates fragment_update
		// without attaching it to the container.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_update, container, false);
		}
		return contentView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// The superclass gets the first chance to handle the item. Only action_done is handled
		// here, and any other item is reported as unhandled.
		if (!super.onOptionsItemSelected(item)) {
			if (item.getItemId() == R.id.action_done) {
				closeActivity();
			} else {
				handled = false;
			}
		}
		return handled;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which binds the WebView and loads the URL.
		onViewChangedNotifier.notifyViewChanged(this);
	}
}
