package app.ui.keyboard;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DoneActionListener implements TextView.OnEditorActionListener {

    public static final DoneActionListener INSTANCE = new DoneActionListener();

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On Done, the activity and input field are passed to ConnectionHelper.hideKeyboard and any
        // open dialog is closed; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            common.util.ConnectionHelper.hideKeyboard(WifiKeyboardDialog.activity, WifiKeyboardDialog.inputField);
            if (WifiKeyboardDialog.dialog != null) {
                WifiKeyboardDialog.dialog.dismiss();
            }
            return true;
        }
        return false;
    }

}
