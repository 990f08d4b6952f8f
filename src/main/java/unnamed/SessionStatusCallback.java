/*
 * Session status callback that ignores the session, state and exception it gets and calls the
 * fragment's onSessionChanged, which reads the active session itself.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusCallback implements Session.StatusCallback {
    final FacebookSessionFragment fragment;

    SessionStatusCallback(FacebookSessionFragment facebookSessionFragment) {
        fragment = facebookSessionFragment;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        fragment.onSessionChanged();
    }
}
