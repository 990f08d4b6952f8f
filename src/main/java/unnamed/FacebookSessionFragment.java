/*
 * Base fragment that keeps a Facebook session active and routes the state changes its status
 * callback reports to onSessionChanged, which subclasses override. onCreate restores or creates
 * the active session. onStart and onStop attach and detach the shared callback, and
 * onSaveInstanceState stores the session so a recreated fragment can restore it. startLoginFlow
 * records the request code in App.loginRequest before opening the login screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.BuildConfig;
import com.ralbemex.galaxis.LoginActivity_;

public class FacebookSessionFragment extends Fragment{

	/**
	 * A single instance, so removeCallback in onStop detaches the same object that onStart added.
	 */
	public Session.StatusCallback statusCallback = new SessionStatusCallback(this);

    public void onSessionChanged() {
    	
    }
    
    public void startLoginFlow(int what, String method)
    {
    	App.loginRequest = what;
    	// Without a method the login screen is simply started. With a method it is started with
    	// request code 881, so the method can be handed back.
    	if (method == null){
    		LoginActivity_.intentForFragment(this).start();
    	}else{
    		LoginActivity_.intentForFragment(this).setLoginMethod(method).startForResult(881);
    	}
    }
	    
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the active session, so it can complete a login it started.
        Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // access tokens only go to the log in debug builds
        if (BuildConfig.DEBUG) {
            Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }

        Session session = Session.getActiveSession();
        if (session == null) {
            if (savedInstanceState != null) {
                session = Session.restoreSession(getActivity(), null, statusCallback, savedInstanceState);
            }
            if (session == null) {
                session = new Session(getActivity());
            }
            Session.setActiveSession(session);
            // A new or restored session that has already loaded a cached token is opened at once.
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                Session.openActiveSession(getActivity(), this, true, statusCallback);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Session.saveSession(Session.getActiveSession(), outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Session.getActiveSession().addCallback(statusCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        Session.getActiveSession().removeCallback(statusCallback);
    }

}
