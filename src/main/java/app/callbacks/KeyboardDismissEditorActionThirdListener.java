/*
 * Editor-action handler that hides the soft keyboard on the IME's Next or Done action. It is
 * reached through one shared, stateless INSTANCE.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class KeyboardDismissEditorActionThirdListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false so the TextView handles it normally. Next and Done return
        // true and are consumed, so Next does not advance focus.
        if (!(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            return false;
        }
        // "input_method" matches the constant Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService("input_method");
        // The keyboard is hidden only if the input method currently reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        }
        return true;
    }

    static {
        // Assigning INSTANCE here, above its declaration, compiles because the block only writes
        // the field.
        KeyboardDismissEditorActionThirdListener keyboardDismissEditorActionThirdListener = new KeyboardDismissEditorActionThirdListener();
        INSTANCE = keyboardDismissEditorActionThirdListener;
    }
    public static final KeyboardDismissEditorActionThirdListener INSTANCE;
}
