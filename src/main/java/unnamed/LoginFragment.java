/*
 * Drives the Facebook login screen. onSessionChanged switches the one button between login and
 * logout. An open session triggers a request for the user, who is saved as a JSON profile before
 * onLoginSuccess either shows an invite dialog or finishes with a result. finishWithLoginResult
 * closes the activity according to App.loginRequest, for two codes returning the stored method
 * with result code 881, and then resets App.loginRequest. The share helper is created in initShare
 * once the views are bound.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.gson.Gson;
import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.R;

import java.util.Arrays;

public class LoginFragment extends FacebookSessionFragment implements ShareListener {
	Button loginButton;
	TextView titleText;
	TextView descText;
	String resultMethod;
	private FacebookShareHelper shareHelper;
	Request.Callback meRequestCallback = new MeRequestCallback(this);
	
	public void setProgressVisible(boolean visible){
        // Exceptions from the activity call are printed and swallowed.
        try {
        	getActivity().setProgressBarIndeterminateVisibility(visible);
        }catch(Exception e)
        {
        	e.printStackTrace();
        }		
	}
	
	@Override
	public void onShareError(String msg) {
	}
	
	public void finishActivity(){
		getActivity().finish();
	}
	
	
    //ACTION SESSION
    public void onLoginSuccess()
    {
		try {
			// The dialog or result happens only on the first success, while App still reports
			// logged out; later successes only refresh the title.
			if (!App.isLoggedIn()){
	    		// Request 999994 skips the invite dialog and finishes at once; any other request
	    		// code shows the dialog first.
	    		if (App.loginRequest != 999994){
	    			showAfterLoginDialog();
	    		}else{
	    			finishWithLoginResult();
	    		}
	    	}
	    	App.setLoggedIn(true);
	    	titleText.setText(getResources().getString(R.string.txt_title_login_ok));   
		}catch (Exception e){
			e.printStackTrace();		
		}
    }
    
    public void onLoggedOut(){
    	App.setLoggedIn(false);
    	titleText.setText(getResources().getString(R.string.txt_title_login));
    	descText.setText(getResources().getString(R.string.txt_desc_login));
    }
	
    @Override
    public void onSessionChanged() {
        super.onSessionChanged();
        Session session = Session.getActiveSession();

        // An open session requests the user's info and turns the button into logout. Any other
        // state resets the texts and turns it into login.
        if (session.isOpened()) {
        	Log.i("xxx","Login");
            requestUserInfo(session);
            loginButton.setText(R.string.logout);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logout();
                }
            });
        } else {
        	Log.i("xxx","Logout");
        	onLoggedOut();
            loginButton.setText(R.string.login);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    login();
                }
            });
        }
    }

    public void initShare()
    {
    	// Runs first so the button matches the current session before the share helper is created.
    	onSessionChanged();
    	shareHelper = new FacebookShareHelper(getActivity(), this);
    }

    
    private void requestUserInfo(final Session session) {
        // The spinner and disabled button appear only when App already reports a login, so the
        // first login runs without them.
        boolean isProgressEnabled = App.isLoggedIn();
        if (isProgressEnabled) {
            setProgressVisible(true);
            loginButton.setEnabled(false);
        }
        Request.newMeRequest(session, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(GraphUser user, Response response) {
                // Saves the user only if this session is still the active one, so a reply for a
                // replaced session is dropped.
                if ((session == Session.getActiveSession()) && (user != null))
                    saveUserProfile(user);
                // 190: the access token is no longer valid
                if ((response.getError() != null) && (response.getError().getErrorCode() == 190))
                {
                    logout();
                    App.showMessage("token expired");
                }
                // Re-enables the button and hides the spinner in all cases, errors included.
                loginButton.setEnabled(true);
                setProgressVisible(false);
            }
        }).executeAsync();
    }

	/**
	 * The id and name are assumed present; a missing gender or locale is stored as null. The email
	 * is always stored as "nomail".
	 */
	private void saveUserProfile(GraphUser user) {
        descText.setText(user.getName());
    	UserProfile profile = new UserProfile();
    	profile.setFbId(user.getProperty("id").toString());
    	profile.setName(user.getProperty("name").toString());
    	profile.setGender((String) user.getProperty("gender"));
    	profile.setLocale((String) user.getProperty("locale"));
    	profile.setEmail("nomail");
    	Gson gson = new Gson();
    	
    	String stringobj = gson.toJson(profile);    	
    	App.savePreference(App.KEY_USER_PROFILE, stringobj);
    	onLoginSuccess();
    }
    
    final void login()
    {
        // A session that is not open is replaced by a new one, opened for read with the basic_info
        // permission. An open one goes through openActiveSession.
        if (!Session.getActiveSession().isOpened()) {
            Session session = new Session(getActivity());
            Session.setActiveSession(session);
            session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback)
            		.setPermissions(Arrays.asList("basic_info")));
        } else {
            Session.openActiveSession(getActivity(), this, true, statusCallback);
        }
    }

    final void logout()
    {
        Session session = Session.getActiveSession();
        // An already closed session is left alone; otherwise it is closed and its cached token is
        // cleared.
        if (!session.isClosed()) {
            session.closeAndClearTokenInformation();
        }
    }
    
    final void finishWithLoginResult()
    {
    	// Request 999991 only closes the activity. Requests 999994 and 999993 also return
    	// resultMethod under result code 881, which the callers' onActivityResult matches. Other
    	// codes leave the activity open.
    	if (App.loginRequest == 999991){
    		getActivity().finish();
    	}else if (App.loginRequest == 999994 || App.loginRequest == 999993)
    	{
    		// hand the requested method back to the screen that asked for the login
    		Bundle bundle = new Bundle();
    		bundle.putString("method", resultMethod);

    		Intent output = new Intent();
    		output.putExtras(bundle);
    		getActivity().setResult(881,output);
    		getActivity().finish();
    	}
    	// Reset after all branches, so a repeated call matches no branch and does nothing.
    	App.loginRequest = 999992;
    }
    
    //DIALOG
    private void showAfterLoginDialog(){
    	final Dialog dialog = new Dialog(getActivity());
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_afterlogin);
    	// Back cannot dismiss the dialog. Skip calls finishWithLoginResult directly, and invite
    	// reaches it through onShareStarted.
    	dialog.setCancelable(false);
    	dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	Button okButton = (Button) dialog.findViewById(R.id.btn_invite_ok);
    	TextView skipButton = (TextView) dialog.findViewById(R.id.btn_invite_skip);
    	
    	okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	shareOnFacebook();
                dialog.cancel();
            }
        });
    	
    	skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	finishWithLoginResult();
            	dialog.cancel();
            }
        });
    	dialog.show();
    }
    
    private void shareOnFacebook(){
    	// The message puts title and description on two lines; the helper also gets them
    	// separately, with caption and link.
    	String message = getResources().getString(R.string.txt_fbshare_title)+"\n"+
    			getResources().getString(R.string.txt_fbshare_description);
    	shareHelper.share(this,"invite",getResources().getString(R.string.txt_fbshare_title),
    			getResources().getString(R.string.txt_fbshare_caption),
    			getResources().getString(R.string.txt_fbshare_description),
    			getResources().getString(R.string.txt_fbshare_link),
    			message
    	);
    }

	@Override
	public void onShareStarted() {
		// Finishing here makes the invite path end the login screen just as skip does.
		finishWithLoginResult();
	}

	@Override
	public void onShareSucceeded() {
		App.notifyShareSucceeded();
		
	}    
}
