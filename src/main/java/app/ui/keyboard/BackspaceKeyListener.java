/*
 * Shared key listener that turns the delete key in the keyboard dialog's input field into a remote
 * backspace. It reads WifiKeyboardDialog's static inputMode and serviceId.
 */
package app.ui.keyboard;

import android.view.KeyEvent;
import android.view.View;

import app.command.CommandTask;
import app.command.RequestType;
import app.device.DeviceManager;

import roku.input.KeypressInput;
import roku.query.SearchQuery;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public static final BackspaceKeyListener INSTANCE = new BackspaceKeyListener();

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Only the key-down event acts, so one press sends one delete while the matching
            // key-up falls through and returns false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Mode 2 sends a "Backspace" keypress request whose results are ignored. Any other
                // mode calls sendDelete when a text input control exists.
                if (WifiKeyboardDialog.inputMode == 2) {
                    String service = WifiKeyboardDialog.serviceId;
                    SearchQuery data = new SearchQuery(new KeypressInput(service, "Backspace"), null);
                    new CommandTask(data, new EmptyKeypressCallback()).
                            execute(RequestType.keypress);
                } else if (DeviceManager.textInputControl != null) {
                    DeviceManager.textInputControl.sendDelete();
                }
                // The key-down is consumed even when no control was present and nothing was sent.
                return true;
            }
        }
        return false;
    }

}
