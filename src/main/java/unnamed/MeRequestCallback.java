/*
 * Request callback that holds the login fragment and, when a request completes, shows a "complete"
 * toast on the fragment's activity.
 */
package unnamed;

import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;

class MeRequestCallback
  implements Request.Callback
{
  final LoginFragment fragment;

  MeRequestCallback(LoginFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onCompleted(Response response)
  {
    Toast.makeText(this.fragment.getActivity(), "complete", 1000).show();
  }
}
