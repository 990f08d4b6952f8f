/*
 * Shows one of four help pages, choosing image and text from position; the page at position 3 also
 * reveals the battle button. startBattle opens the battle screen and closes this one when logged
 * in. Otherwise it starts the login flow with the "battle" method, and when the login screen
 * returns result code 881 with that method, the battle is started.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.BattleActivity_;
import com.ralbemex.galaxis.R;

public class HelpFragment extends FacebookSessionFragment {	
	TextView helpText;
	ImageView helpImage;
	Button battleButton;
	/**
	 * Page index that the subclass reads from the fragment arguments; a value outside 0 to 3
	 * leaves the views unchanged.
	 */
	Integer position;
	
	public void finishActivity(){
		getActivity().finish();
	}
	
	public void startBattle(){
		if (App.isLoggedIn()){
			BattleActivity_.intentForFragment(this).startBattleActivity();
			getActivity().finish();
		}else
		{
			startLoginFlow(999993, "battle");
		}
	}
	
	public void showHelpForPosition(){		
		if (position == 0){
			helpImage.setImageDrawable(getResources().getDrawable(R.drawable.help1));
			helpText.setText(getResources().getString(R.string.txt_help1));
		}else
			if (position == 1){
				helpImage.setImageDrawable(getResources().getDrawable(R.drawable.help2));
				helpText.setText(getResources().getString(R.string.txt_help2));
			}else if (position == 2){
				helpImage.setImageDrawable(getResources().getDrawable(R.drawable.help3));
				helpText.setText(getResources().getString(R.string.txt_help3));
			}else if (position == 3){
				helpImage.setImageDrawable(getResources().getDrawable(R.drawable.help0));
				helpText.setText(getResources().getString(R.string.txt_help0));
				battleButton.setVisibility(View.VISIBLE);
			}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests the result code, which the login screen sets to 881 when it hands a
        // method back.
        switch (resultCode){
            // result sent back by the login screen
            case 881:
                Bundle extras = data.getExtras();
                String result = extras.getString("method");
                Log.d("xxx",result);
                if (result.equals("battle")){
                    startBattle();
                }
                break;
        }
    }
	
}
