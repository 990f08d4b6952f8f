/*
 * Holds the subviews of one score row. The adapter keeps it as the row's tag and reads the views
 * from it instead of calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ScoreViewHolder {
	protected LinearLayout background;
	protected TextView positionText;
	protected TextView usernameText;
	protected TextView touchesText;
	protected TextView timeText;
	protected ImageView userImage;
}
