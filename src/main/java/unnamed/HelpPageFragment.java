/*
 * Concrete help page. During onCreate it reads the page position from its arguments and inflates
 * the help layout. Once the view is created, it binds the text, image and battle button and calls
 * showHelpForPosition. Its options menu has a done item that finishes the host activity. The
 * position has to be read in onCreate, before onViewChanged runs, because showHelpForPosition uses
 * it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpPageFragment extends HelpFragment implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void injectOnCreate(Bundle savedInstanceState)
  {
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
    Bundle arguments = getArguments();
    if ((arguments != null) && (arguments.containsKey("position")))
    {
      // The builder's setPosition stores the position as a serializable Integer.
      this.position = ((Integer)arguments.getSerializable("position"));
    }
  }

  @Override
  public void onViewChanged(HasViews host)
  {
    this.helpText = ((TextView)host.findViewById(R.id.help_text));
    this.battleButton = ((Button)host.findViewById(R.id.help_battlenow));
    this.helpImage = ((ImageView)host.findViewById(R.id.help_image));
    // The battle button is looked up again here only to attach the listener; if it is missing, it
    // gets no listener.
    View battleNow = host.findViewById(R.id.help_battlenow);
    if (battleNow != null)
      battleNow.setOnClickListener(new BattleNowClickListener(this));
    // Runs after the views above are assigned, because the page content is written into them.
    showHelpForPosition();
  }

  public View findViewById(int id)
  {
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    injectOnCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
  {
    menuInflater.inflate(R.menu.help, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.fragment_help, container, false);
    return this.rootView;
  }

  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    // Returns true when the superclass handles the item or the item is the done action; any other
    // item returns false.
    boolean result = true;
    if (!super.onOptionsItemSelected(menuItem))
      if (menuItem.getItemId() == R.id.action_done)
        finishActivity();
      else
        result = false;
    return result;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewHelper.notifyViewChanged(this);
  }
}
