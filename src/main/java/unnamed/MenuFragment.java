/*
 * Main menu fragment that wires its buttons to the menu actions it inherits and adds a profile
 * item to the options menu. onCreate installs this fragment's own notifier and runs init, which
 * registers the fragment and enables the options menu. onCreateView inflates the menu layout, and
 * onViewCreated fires the notifier. onViewChanged then stores the share and train buttons in
 * inherited fields and attaches one forwarding listener to each button it finds. Finally it calls
 * afterViews, so that method sees the fields already filled and the listeners in place. Selecting
 * action_myprofil calls actionMyProfile.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuFragment extends MainMenuFragment implements HasViews, OnViewChangedListener
{
	private View contentView;
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private void init(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Without this call, onCreateOptionsMenu is never invoked and the profile item would not
		// appear.
		setHasOptionsMenu(true);
	}

	public static MenuFragmentBuilder newBuilder() {
		return new MenuFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// These fields may end up null if the layout lacks the ids; the casts assume that any view
		// found under these ids is a Button.
		btnShare = (Button) hasViews.findViewById(R.id.btn_share);
		btnTrain = (Button) hasViews.findViewById(R.id.btn_train);

		// Each button is looked up separately and gets a listener only if it is found, so a layout
		// may leave out any of them.
		View btn1vs1 = hasViews.findViewById(R.id.btn_1vs1);
		if (btn1vs1 != null) {
			btn1vs1.setOnClickListener(new BtnOneVsOneListener(this));
		}
		View btnBattle = hasViews.findViewById(R.id.btn_battle);
		if (btnBattle != null) {
			btnBattle.setOnClickListener(new BtnBattleListener(this));
		}
		View btnHelp = hasViews.findViewById(R.id.btn_help);
		if (btnHelp != null) {
			btnHelp.setOnClickListener(new BtnHelpListener(this));
		}
		// The train button is looked up again by the same id as above; both references point to
		// the same view.
		View btnTrainView = hasViews.findViewById(R.id.btn_train);
		if (btnTrainView != null) {
			btnTrainView.setOnClickListener(new BtnTrainListener(this));
		}
		View btnShareView = hasViews.findViewById(R.id.btn_share);
		if (btnShareView != null) {
			btnShareView.setOnClickListener(new BtnShareListener(this));
		}
		View btnBuy = hasViews.findViewById(R.id.btn_buy);
		if (btnBuy != null) {
			btnBuy.setOnClickListener(new BtnBuyListener(this));
		}
		// Runs last, so every field assignment and listener above has already happened.
		afterViews();
	}

	@Override
	public View findViewById(int id)
	{
		return contentView == null ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// listeners registered during init go to this fragment's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier so that registrations after onCreate do not reach this
		// fragment.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Adds the main menu entries, then lets the superclass contribute.
		inflater.inflate(R.menu.main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		// If the superclass returns no view, the fallback inflates fragment_menu without attaching
		// it to the container.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_menu, container, false);
		}
		return contentView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		// The superclass gets the first chance to handle the item. Only action_myprofil is handled
		// here, and all other items return false.
		if (!super.onOptionsItemSelected(item)) {
			if (item.getItemId() == R.id.action_myprofil) {
				actionMyProfile();
			} else {
				handled = false;
			}
		}
		return handled;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged now that contentView is available to findViewById.
		onViewChangedNotifier.notifyViewChanged(this);
	}
}
