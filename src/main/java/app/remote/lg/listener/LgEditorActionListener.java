/*
 * Handles Next or Done on the speak input. It hides the keyboard and clears focus, then hands
 * sending to the fragment's sendTextToTv, but only when a connected device reports text-input
 * subscription.
 */
package app.remote.lg.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.device.DeviceManager;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;
import common.util.ConnectionHelper;

public class LgEditorActionListener implements TextView.OnEditorActionListener {
    private final LgBottomOneFragment fragment;

    public LgEditorActionListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false so the editor's default handling continues.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        ConnectionHelper.hideKeyboard(fragment.requireActivity(), fragment.speakInput);
        fragment.speakInput.clearFocus();

        if (DeviceManager.textInputControl != null && DeviceManager.isConnected() && DeviceManager.device.hasCapability("TextInputControl.Subscribe")) {
            LgBottomOneFragment.sendTextToTv(fragment);
        }

        // Returns true, consuming Next or Done even when nothing was sent, whereas the input
        // listener for the other remote returns false.
        return true;
    }
}
