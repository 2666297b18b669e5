/*
 * Shared click listener for the keyboard dialog's transparent content view. It acts only while the
 * input method manager reports active: it dismisses the current dialog and hides the soft keyboard
 * using the clicked view's application window token.
 */
package app.ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardClickListener implements View.OnClickListener {

    public final static HideKeyboardClickListener INSTANCE = new HideKeyboardClickListener();

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method is not active, the click does nothing and the dialog stays open.
        if (imm.isActive()) {
            if (WifiKeyboardDialog.dialog != null) {
                WifiKeyboardDialog.dialog.dismiss();
            }
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

}
