/*
 * Starts the help screen from any context, using an explicit intent built once in the constructor
 * with no extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralbemex.galaxis.HelpActivity_;

public class HelpActivityLauncher {

    private final Intent intent_;
	private Context context_;

	public HelpActivityLauncher(Context pContext){
		context_ = pContext;
		intent_ = new Intent(context_, HelpActivity_.class);
	}

	public void start(){
        context_.startActivity(intent_);
	}
}
