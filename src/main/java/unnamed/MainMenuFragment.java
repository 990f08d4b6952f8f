/*
 * Main menu actions: opening other screens, sharing an invite through the share helper, and
 * starting a battle. Actions that need a login go through startLoginFlow with a request code and a
 * method. When the login screen returns result code 881, onActivityResult reruns the invite or
 * battle named by the returned method. afterViews opens help on the first start and creates the
 * share helper, so it must run before shareInvite.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.BattleActivity_;
import com.ralbemex.galaxis.DifficultyTrainActivity_;
import com.ralbemex.galaxis.GoProActivity_;
import com.ralbemex.galaxis.HelpActivity_;
import com.ralbemex.galaxis.OneVSActivity_;
import com.ralbemex.galaxis.R;

public class MainMenuFragment extends FacebookSessionFragment implements ShareListener {
	
	Button btnShare;
	Button btnTrain;
	private FacebookShareHelper shareHelper;

	@Override
	public void onShareError(String msg) {
		// Starts the login flow with request 999994, passing the error message as the method;
		// after login only an "invite" or "battle" method is rerun.
		startLoginFlow(999994, msg);
	}
	
	public void openOneVs(){
		OneVSActivity_.intentFor(getActivity()).start();
	}
	
	public void openHelp(){
		HelpActivity_.intentFor(getActivity()).start();
	}
	
	public void actionMyProfile(){
		// Passes no method, so the login screen opens without waiting for a result.
		startLoginFlow(999992,null);
	}
	
	public void afterViews(){
		// the help screen is shown once, on the first start
		if (App.loadPreference(App.KEY_HELP_SHOWN).equals("")){
			HelpActivity_.intentFor(getActivity()).start();
			App.savePreference(App.KEY_HELP_SHOWN,"1");
		}
		shareHelper = new FacebookShareHelper(getActivity(), this);
	}
	
	public void shareInvite(){
		String message = getResources().getString(R.string.txt_fbshare_title)+"\n"+
    			getResources().getString(R.string.txt_fbshare_description);
    	shareHelper.share(this,"invite",getResources().getString(R.string.txt_fbshare_title),
    			getResources().getString(R.string.txt_fbshare_caption),
    			getResources().getString(R.string.txt_fbshare_description),
    			getResources().getString(R.string.txt_fbshare_link),
    			message
    	);
	}
	
	public void openGoPro(){
		GoProActivity_.intentFor(getActivity()).start();
	}
	
	public void openDifficultyTrain(){
		DifficultyTrainActivity_.intentForFragment(this).startDifficultyTrainActivity();
	}
	
	public void startBattle()
	{
		if (App.isLoggedIn()){
			// Unlike the help page, the menu stays open after it starts a battle.
			BattleActivity_.intentForFragment(this).startBattleActivity();
		}else
		{
			startLoginFlow(999993, "battle");
		}
	}

	@Override
	public void onShareStarted() {
		App.notifyShareStarted();
		
	}

	@Override
	public void onShareSucceeded() {
		App.notifyShareSucceeded();
		
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            // result sent back by the login screen
            case 881:
                Bundle extras = data.getExtras();
                String result = extras.getString("method");
                Log.d("xxx",result);
                if (result.equals("invite")){
                    shareInvite();
                }else if (result.equals("battle")){
                    startBattle();
                }
                break;
        }
    }

}
