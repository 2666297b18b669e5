/*
 * Shows centred toasts through one shared Toast, which is reused between calls unless
 * replaceExisting is set.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    /**
     * When true, showMessage cancels the current toast and creates a new one; when false, it
     * updates the existing toast's text and duration.
     */
    public static boolean replaceExisting;

    public static Toast toast;

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, @StringRes int stringResID) {
        showMessage(context,context.getResources().getString(stringResID),Toast.LENGTH_SHORT);
    }

    /**
     * The context is used only when a new toast is created; a reused toast keeps the context from
     * its first creation. Toast.makeText needs a thread with a Looper.
     */
    public static void showMessage(Context context, CharSequence txt, int duration) {
        if (replaceExisting) {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
        if (toast == null) {
            toast = Toast.makeText(context, txt, duration);
        } else {
            toast.setText(txt);
            toast.setDuration(duration);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void setReplaceExisting(boolean replace) {
        replaceExisting = replace;
    }
}
