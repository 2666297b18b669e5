/*
 * Shared stateless listener that hides the soft keyboard when an editor reports action 5 or 6 and
 * consumes that action; any other action returns false, so default handling continues.
 */
package app.callbacks;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class KeyboardDismissListener implements TextView.OnEditorActionListener {

    /**
     * Singleton instance
     */
    public static final KeyboardDismissListener INSTANCE = new KeyboardDismissListener();

    @Override
    public final boolean onEditorAction(TextView targetView, int event, KeyEvent keyEvent) {
        if (event == 5 || event == 6) {
            InputMethodManager imm = (InputMethodManager) targetView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only when the input method is active, using the view's
            // application window token.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(targetView.getApplicationWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
