/*
 * Shows a toast built from the standard custom toast layout with the given message; it must run on
 * the main thread, which ToastHelper.showToast arranges by posting it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbemex.galaxis.R;

class ToastRunnable implements Runnable {
    private final Context context;
    private final String message;
    private final int duration;

    ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;

    }


    @Override
    public void run() {

        // Inflated with no parent; the layout needs a TextView with id text, or setText fails.
        View view = LayoutInflater.from(this.context).inflate(R.layout.toast_custom, null);
        TextView text = (TextView)view.findViewById(R.id.text);
        text.setText(this.message);
        Toast toast = new Toast(this.context);
        // Passed straight to Toast, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(this.duration);
        toast.setView(view);
        toast.show();
    }
}
