/*
 * Starts the premium screen from any context, using an explicit intent built once in the
 * constructor with no extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralbemex.galaxis.GoProActivity_;

public class GoProActivityLauncher {

    private final Intent intent_;
	private Context context_;

	public GoProActivityLauncher(Context pContext){
		context_ = pContext;
		intent_ = new Intent(context_, GoProActivity_.class);
	}

	public void start(){
        context_.startActivity(intent_);
	}
}
