/*
 * Forwards every Facebook session state change to the auth activity. The session, state and
 * exception arguments are dropped, so the activity gets no details of the change from this
 * callback.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralbemex.galaxis.AuthActivity;

/**
 * Callback for Facebook session state changes
 */
public class AuthSessionCallback implements Session.StatusCallback {

    final AuthActivity activity;

    public AuthSessionCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        activity.onSessionStateChanged();
    }
}
