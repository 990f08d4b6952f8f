/*
 * Inflates the difficulty layout and binds its back, easy, normal and hard buttons to listeners
 * that call the base class's game-start and finish methods. In onCreate the fragment registers
 * itself with its own notifier. After onViewCreated, that notifier calls onViewChanged, which
 * finds each button through findViewById on the stored root view.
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

/**
 * Wires the four difficulty buttons once the view exists, through the view notifier.
 */
public final class DifficultyFragment extends DifficultyBaseFragment implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this fragment: it keeps the listener registered in onCreate and fires it from
   * onViewCreated.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  private View rootView;

  private void injectOnCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static DifficultyFragmentBuilder newBuilder()
  {
    return new DifficultyFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews host)
  {
    // A button missing from the layout gives null and simply gets no listener, so the other
    // buttons are still wired.
    View btnBack = host.findViewById(R.id.btn_tr_back);
    if (btnBack != null)
      btnBack.setOnClickListener(new BackClickListener(this));
    View btnNormal = host.findViewById(R.id.btn_tr_normal);
    if (btnNormal != null)
      btnNormal.setOnClickListener(new NormalClickListener(this));
    View btnEasy = host.findViewById(R.id.btn_tr_easy);
    if (btnEasy != null)
      btnEasy.setOnClickListener(new EasyClickListener(this));
    View btnHard = host.findViewById(R.id.btn_tr_hard);
    if (btnHard != null)
      btnHard.setOnClickListener(new HardClickListener(this));
  }

  public View findViewById(int id)
  {
    // Returns null until onCreateView has stored the root view, so lookups made earlier find
    // nothing.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // The fragment's own notifier is current only during creation, so registerOnViewChangedListener binds to
    // it; the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    injectOnCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Uses the superclass view if it supplies one; otherwise inflates the difficulty layout
    // without attaching it to the container.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.fragment_difficulty, container, false);
    return this.rootView;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires only once the view exists, so onViewChanged can find the buttons in rootView.
    this.viewHelper.notifyViewChanged(this);
  }
}
