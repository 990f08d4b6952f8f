/*
 * Score screen for one difficulty, built on top of ScoreFragment. onCreate installs this
 * fragment's own notifier and runs init. init registers the fragment and reads the "difficulty"
 * argument before super.onCreate. The superclass onCreateView inflates the score layout and sets
 * up the list. onViewCreated then fires the notifier, and onViewChanged fills the view fields that
 * ScoreFragment, ScoreCallback and onResume rely on, attaches the three button listeners and
 * labels the play button. Because onViewCreated runs before onResume, the buttons and progress bar
 * are already assigned when onResume disables them and starts loading scores.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlayScoreFragment extends ScoreFragment implements HasViews, OnViewChangedListener {
	private View contentView;
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Reads difficulty before the view exists, so updateButtons and the score request can use
		// it.
		readDifficulty();
	}

	public static PlayScoreFragmentBuilder newBuilder() {
		return new PlayScoreFragmentBuilder();
	}

	private void readDifficulty() {
		Bundle extras = getArguments();

		// With no argument, difficulty keeps its current value, which is 0 for a new fragment.
		if (extras != null && extras.containsKey("difficulty"))
			difficulty = extras.getInt("difficulty");
	}

	@Override
	public void onViewChanged(HasViews hasViews) {

		// These are fields shared with ScoreFragment and ScoreCallback. onResume dereferences them
		// without null checks, so the layout has to contain these ids.
		this.playButton = (Button) hasViews.findViewById(R.id.playbutton);
		this.noDataText = (TextView) hasViews.findViewById(R.id.textNoData);
		this.noDataLayout = (LinearLayout) hasViews.findViewById(R.id.cNoData);
		this.playScoreButton = (Button) hasViews.findViewById(R.id.playScore);
		this.progressBar = (ProgressBar) hasViews.findViewById(R.id.playProgress);

		// Listeners are attached only to the views that are found; a missing id leaves that action
		// unwired without any error.
		View playInvite = hasViews.findViewById(R.id.playInvite);
		if (playInvite != null) {
			playInvite.setOnClickListener(new PlayInviteListener(this));
		}
		View playbutton = hasViews.findViewById(R.id.playbutton);
		if (playbutton != null) {
			playbutton.setOnClickListener(new PlayClickListener(this));
		}
		View playScore = hasViews.findViewById(R.id.playScore);
		if (playScore != null) {
			playScore.setOnClickListener(new PlayScoreListener(this));
		}

		// Clears the list adapter and sets the play button label for difficulty 0, 1 or 2.
		updateButtons();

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
		// Restores the previous notifier so that only the registration from init belongs to this
		// fragment.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ScoreFragment.onCreateView inflates fragment_score and adds the list header. The inflate
		// below runs only if that call returns null.
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_score, container, false);
		}
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which fills the view fields before onResume uses them.
		onViewChangedNotifier.notifyViewChanged(this);
	}
}
