/*
 * Hides the soft keyboard when the editor action is Next or Done and reports the action as
 * handled. Other actions return false, so the default handling still runs.
 */
package app.callbacks;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calbetix.tvremote.universal.ui.activity.MusicActivity;

public class KeyboardHideEditorListener implements TextView.OnEditorActionListener {

    /**
     * The MusicActivity argument is not stored.
     */
    public KeyboardHideEditorListener(MusicActivity musicActivity) {

    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {

        if (i != EditorInfo.IME_ACTION_NEXT && i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        Context context = view.getContext();
        String serviceName = Context.INPUT_METHOD_SERVICE;
        Object service = context.getSystemService(serviceName);
        InputMethodManager imm = (InputMethodManager) service;

        // The hide request is only made while the input method is active, but true is returned for
        // Next and Done either way.
        boolean active = imm.isActive();
        if (active) {
            IBinder windowToken = view.getApplicationWindowToken();
            // 0 passes no hide flags.
            int flag = 0;
            imm.hideSoftInputFromWindow(windowToken, flag);
        }
        return true;
    }
}
