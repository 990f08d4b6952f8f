/*
 * Posts toast-showing runnables to the main thread, so toasts can be requested from any thread.
 * showToast and showErrorToast differ only in which toast layout their runnable inflates.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ToastHelper {

    public static String encodedValue = "IjXfSR7VwcpQA4npsL9gbQ==";


    private static Handler mainHandler;

    public static Handler getMainHandler() {

        // Created lazily; the second check inside the lock stops two threads that both saw null
        // from each creating a Handler.
        if (ToastHelper.mainHandler == null) {
            synchronized(ToastHelper.class) {
                if (ToastHelper.mainHandler == null) {
                    ToastHelper.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return ToastHelper.mainHandler;
    }

    public static void showToast(Context context, String message, int duration)
    {
        runOnMainThread(new ToastRunnable(context,message,duration));

    }

    public static void runOnMainThread(Runnable runnable)
    {
        // The Handler is bound to the main looper, so the runnable runs on the UI thread whatever
        // thread posts it.
        ToastHelper.getMainHandler().post(runnable);

    }

    public static void showErrorToast(final Context context, final String message, final int duration)
    {
        ToastHelper.runOnMainThread(new ErrorToastRunnable(context,message,duration));
    }

}
