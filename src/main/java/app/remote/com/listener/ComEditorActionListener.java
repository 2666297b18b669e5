/*
 * Handles the keyboard's Next or Done action on the fragment's input field. It hides the keyboard
 * and drops focus first. Then, if a connected device reports text-input subscription, it sends the
 * field's whole text through the shared text-input control and shows the fragment's sent tip.
 */
package app.remote.com.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.device.DeviceManager;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import common.util.ConnectionHelper;

public class ComEditorActionListener implements TextView.OnEditorActionListener {
    private final ComBottomOneFragment fragment;

    public ComEditorActionListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            ConnectionHelper.hideKeyboard(fragment.getActivity(), fragment.inputEditText);
            fragment.inputEditText.clearFocus();
            // The null check comes first so that a missing text-input control short-circuits
            // before the device is queried.
            if (DeviceManager.textInputControl != null && DeviceManager.isConnected() && DeviceManager.device.hasCapability("TextInputControl.Subscribe")) {
                String inputText = fragment.inputEditText.getText().toString();
                DeviceManager.textInputControl.sendText(inputText);
                ComBottomOneFragment.showSentTip(fragment);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
