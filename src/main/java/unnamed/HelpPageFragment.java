package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Help page: takes the position argument, binds the views and shows that page.
 */
public final class HelpPageFragment extends HelpFragment implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void injectOnCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate, so position is set before any view callback uses it.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readPositionArgument();
    setHasOptionsMenu(true);
  }

  public static HelpPageFragmentBuilder newBuilder()
  {
    return new HelpPageFragmentBuilder();
  }

  private void readPositionArgument()
  {
    Object localObject = getArguments();
    if ((localObject != null) && (((Bundle)localObject).containsKey("position")))
    {
      // Read back as Serializable, because the builder stores it as Serializable.
      localObject = ((Bundle)localObject).getSerializable("position");
      this.position = ((Integer)localObject);
    }
  }

  @Override
  public void onViewChanged(HasViews host)
  {
    // Fields are assigned before showHelpForPosition, which uses all three.
    this.helpText = ((TextView)host.findViewById(R.id.help_text));
    this.battleButton = ((Button)host.findViewById(R.id.help_battlenow));
    this.helpImage = ((ImageView)host.findViewById(R.id.help_image));
    View localButton = host.findViewById(R.id.help_battlenow);
    if (localButton != null)
      localButton.setOnClickListener(new BattleNowClickListener(this));
    showHelpForPosition();
  }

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
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    injectOnCreate(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
  {
    menuInflater.inflate(R.menu.help, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A layout from the superclass takes precedence; fragment_help is only the fallback.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_help, paramViewGroup, false);
    return this.rootView;
  }

  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    boolean result = true;
    // The done action is handled only when the superclass did not handle the item; false lets
    // other handlers try.
    if (!super.onOptionsItemSelected(menuItem))
      if (menuItem.getItemId() == R.id.action_done)
        finishActivity();
      else
        result = false;
    return result;
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.viewHelper.notifyViewChanged(this);
  }
}
