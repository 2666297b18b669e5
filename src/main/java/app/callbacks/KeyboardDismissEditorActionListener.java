/*
 * Editor-action handler that dismisses the soft keyboard on the IME's Next or Done action. It is
 * used through a single static INSTANCE.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class KeyboardDismissEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false for any other action leaves default handling in place. Returning true
        // for Next or Done consumes the action, so focus stays put.
        if (!(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            return false;
        }
        // "input_method" is the string behind Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService("input_method");
        // The hide call runs only when the input method is active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        }
        return true;
    }

    static {
        // The static block precedes the INSTANCE declaration, which is legal because it only
        // assigns the field.
        KeyboardDismissEditorActionListener keyboardDismissEditorActionListener = new KeyboardDismissEditorActionListener();
        INSTANCE = keyboardDismissEditorActionListener;
    }
    public static final KeyboardDismissEditorActionListener INSTANCE;
}
