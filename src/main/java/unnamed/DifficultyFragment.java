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
 * Wires the four difficulty buttons once the view exists, through the view injector.
 */
public final class DifficultyFragment extends DifficultyBaseFragment implements HasViews, OnViewChangedListener
{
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
    // Each button is optional; a layout without it simply gets no listener.
    View localButton1 = host.findViewById(R.id.btn_tr_back);
    if (localButton1 != null)
      localButton1.setOnClickListener(new BackClickListener(this));
    View localButton2 = host.findViewById(R.id.btn_tr_normal);
    if (localButton2 != null)
      localButton2.setOnClickListener(new NormalClickListener(this));
    View localButton3 = host.findViewById(R.id.btn_tr_easy);
    if (localButton3 != null)
      localButton3.setOnClickListener(new EasyClickListener(this));
    View localButton4 = host.findViewById(R.id.btn_tr_hard);
    if (localButton4 != null)
      localButton4.setOnClickListener(new HardClickListener(this));
  }

  /**
   * Returns null until onCreateView has produced the root view.
   */
  public View findViewById(int paramInt)
  {
    View localView;
    if (this.rootView == null)
      localView = null;
    else
      localView = this.rootView.findViewById(paramInt);
    return localView;
  }

  public void onCreate(Bundle paramBundle)
  {
    // The fragment's own injector is current only during creation, so registerOnViewChangedListener binds to
    // it; the previous one is restored afterwards.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    injectOnCreate(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A layout from the superclass takes precedence; fragment_difficulty is only the fallback.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_difficulty, paramViewGroup, false);
    return this.rootView;
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Views are looked up only after creation, so the findViewById calls in onViewChanged can
    // succeed.
    this.viewHelper.notifyViewChanged(this);
  }
}
