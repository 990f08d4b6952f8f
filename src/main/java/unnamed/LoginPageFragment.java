/*
 * Concrete login page. In onCreate it reads the method to hand back from its arguments and
 * registers for view notification, then it inflates the login layout. After onViewCreated it binds
 * the title, description and login button and then calls initShare, which needs them because
 * onSessionChanged writes to them. Its options menu has a done item that finishes the activity.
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
import android.widget.TextView;

import com.ralbemex.galaxis.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginPageFragment extends LoginFragment implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void injectOnCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readMethodArgument();
    setHasOptionsMenu(true);
  }

  public static LoginPageFragmentBuilder newBuilder()
  {
    return new LoginPageFragmentBuilder();
  }

  private void readMethodArgument()
  {
    Bundle arguments = getArguments();
    if ((arguments != null) && (arguments.containsKey("method")))
    {
      // Kept as resultMethod, which finishWithLoginResult returns to the caller with result code
      // 881.
      this.resultMethod = arguments.getString("method");
    }
  }

  @Override
  public void onViewChanged(HasViews host)
  {
    this.titleText = ((TextView)host.findViewById(R.id.login_title));
    this.loginButton = ((Button)host.findViewById(R.id.buttonLoginLogoutFB));
    this.descText = ((TextView)host.findViewById(R.id.login_desc));
    initShare();
  }

  public View findViewById(int id)
  {
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // The fragment's own notifier is current only while onCreate runs, so the registration in
    // injectOnCreate attaches to it; the earlier notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    injectOnCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
  {
    // Inflates the same menu resource as the help page, which supplies the done action.
    menuInflater.inflate(R.menu.help, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.fragment_login, container, false);
    return this.rootView;
  }

  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    // Returns true when the superclass or the done action handles the item; other items return
    // false.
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
