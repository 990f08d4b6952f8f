/*
 * Click handler that calls hideInstructor on the help activity. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.ralbemex.galaxis.HelpActivity_;

public class HelpButtonListener implements View.OnClickListener {

    final HelpActivity_ activity;

    public HelpButtonListener(HelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.hideInstructor();
    }
}
