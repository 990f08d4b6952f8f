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

/**
 * Login page: takes the method argument, binds the views and starts the session and share setup.
 */
public final class LoginPageFragment extends LoginFragment implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void injectOnCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The method must be read before the user can log in, since it is returned with the login
    // result.
    readMethodArgument();
    setHasOptionsMenu(true);
  }

  public static LoginPageFragmentBuilder newBuilder()
  {
    return new LoginPageFragmentBuilder();
  }

  private void readMethodArgument()
  {
    Object localObject = getArguments();
    if ((localObject != null) && (((Bundle)localObject).containsKey("method")))
    {
      localObject = ((Bundle)localObject).getString("method");
      this.resultMethod = ((String)localObject);
    }
  }

  @Override
  public void onViewChanged(HasViews host)
  {
    this.titleText = ((TextView)host.findViewById(R.id.login_title));
    this.loginButton = ((Button)host.findViewById(R.id.buttonLoginLogoutFB));
    this.descText = ((TextView)host.findViewById(R.id.login_desc));
    // Runs only after the views are bound, because onSessionChanged uses loginButton.
    initShare();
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
    // Uses the help menu, so the done action also closes this page.
    menuInflater.inflate(R.menu.help, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A layout from the superclass takes precedence; fragment_login is only the fallback.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_login, paramViewGroup, false);
    return this.rootView;
  }

  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    boolean result = true;
    // The done action is handled only when the superclass did not handle the item.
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
