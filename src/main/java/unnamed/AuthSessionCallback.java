package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralbemex.galaxis.AuthActivity;

/**
 * Callback for Facebook session state changes
 */
public class AuthSessionCallback implements Session.StatusCallback {

    final AuthActivity activity;

    private AuthSessionCallback(AuthActivity activity) {
        this.activity = activity;
    }

    // Public entry point; the second argument is not used
    public AuthSessionCallback(AuthActivity activity, AuthSessionCallback ignored) {
        this(activity);
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        activity.onSessionStateChanged();
    }
}
