/*
 * Builds and starts the login screen intent from either a context or a fragment. It can carry a
 * login method string under the "method" key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralbemex.galaxis.LoginActivity_;

public class LoginActivityLauncher {

    private final Intent intent_;
	private Context context_;
	private Fragment fragment_;

	public LoginActivityLauncher(Context pContext){
		context_ = pContext;
		intent_ = new Intent(context_, LoginActivity_.class);
	}

	public LoginActivityLauncher(Fragment pFragment){
		fragment_ = pFragment;
		context_ = pFragment.getActivity();
		intent_ = new Intent(context_, LoginActivity_.class);
	}

	public LoginActivityLauncher setLoginMethod(String stringExtra){
		intent_.putExtra("method", stringExtra);
		return this;
	}

	public void start(){
        context_.startActivity(intent_);
	}

	/**
	 * Prefers the fragment, so the result reaches the fragment's onActivityResult. Without one, it
	 * uses an Activity context. A plain context cannot receive results, so it falls back to a
	 * normal start and pCode is ignored.
	 */
	public void startForResult(int pCode){
		if(fragment_ != null){
			fragment_.startActivityForResult(intent_, pCode);
		} else if(context_ instanceof Activity){
            ((Activity)context_).startActivityForResult(intent_, pCode);
		} else {
            context_.startActivity(intent_);
		}
	}
}
