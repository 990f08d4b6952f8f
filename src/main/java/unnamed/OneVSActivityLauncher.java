/*
 * Starts the one-versus screen from any context, using an explicit intent built once in the
 * constructor with no extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralbemex.galaxis.OneVSActivity_;

public class OneVSActivityLauncher {

    private final Intent intent_;
	private Context context_;

	public OneVSActivityLauncher(Context pContext){
		context_ = pContext;
		intent_ = new Intent(context_, OneVSActivity_.class);
	}

	public void start(){
        context_.startActivity(intent_);
	}
}
