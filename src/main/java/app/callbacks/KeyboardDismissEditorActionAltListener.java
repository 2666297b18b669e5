/*
 * Editor-action handler that hides the soft keyboard when the IME sends Next or Done. It is shared
 * through one stateless static INSTANCE.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class KeyboardDismissEditorActionAltListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false, so the TextView applies its default handling. Next and Done
        // return true, which consumes them, so Next does not move focus.
        if (!(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            return false;
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService("input_method");
        // Hiding is attempted only while the input method reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        }
        return true;
    }

    static {
        // This static block sits above the INSTANCE declaration, which Java allows because the
        // block only assigns the field and never reads it.
        KeyboardDismissEditorActionAltListener keyboardDismissEditorActionAltListener = new KeyboardDismissEditorActionAltListener();
        INSTANCE = keyboardDismissEditorActionAltListener;
    }

    public static final KeyboardDismissEditorActionAltListener INSTANCE;
}
