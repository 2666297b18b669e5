/*
 * Dialog with a text field that forwards typing to the connected device. showKeyboard stores the
 * activity, service id and mode in static fields and builds the dialog, whose constructor sizes
 * the window and assigns the static inputField. It then shows the dialog when possible and wires
 * the shared Done and backspace listeners. Each text change sends only the last character: mode 2
 * as a "Lit_" keypress request, mode 1 through the device's text input control. Detaching and
 * stopping clear the static references.
 */
package app.ui.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;

import app.command.CommandTask;
import app.command.RequestType;
import app.command.ResponseHandler;
import app.device.DeviceManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import com.afollestad.materialdialogs.MaterialDialog;

import roku.input.KeypressInput;
import roku.query.SearchQuery;

@SuppressLint({"NonConstantResourceId"})
public class WifiKeyboardDialog extends MaterialDialog {

    // The current instance; the Done and hide-keyboard listeners dismiss it through this field.
    @SuppressLint("StaticFieldLeak")
    public static WifiKeyboardDialog dialog;

    // Obtained from ButterKnife.bind in the constructor and released in onDetachedFromWindow.
    public final Unbinder unbinder;
    public static String serviceId;
    // The constructor assigns this, so it is set before showKeyboard calls requestFocus and
    // attaches listeners to it.
    public static ClearEditText inputField;
    public static Activity activity;
    // 2 sends keypress requests; 1 uses the connected device's text input control.
    public static int inputMode = 1;

    // The static fields are set before the dialog exists, because the text watcher and the shared
    // key listeners read them whenever input arrives.
    public static void showKeyboard(Activity activity, String serviceId, int mode) {
        WifiKeyboardDialog.activity = activity;
        WifiKeyboardDialog.serviceId = serviceId;
        WifiKeyboardDialog.inputMode = mode;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_wifi_keyboard, false);
        builder.cancelable(true);
        builder.canceledOnTouchOutside(true);
        dialog = new WifiKeyboardDialog(builder);
        // If the activity is null, finishing or unfocused, the dialog is built but not shown, yet
        // the subscription and listeners below still run.
        if (WifiKeyboardDialog.activity != null &&
                !activity.isFinishing() &&
                activity.hasWindowFocus()) {
            if (dialog != null) {
                dialog.show();
                inputField.requestFocus();
                Window window = dialog.getWindow();
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the window use the input method, and the
                // soft input mode asks for the keyboard to stay visible.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

        // Subscription happens only in mode 1 with a connected device that advertises
        // "TextInputControl.Subscribe", and it passes no listener.
        if (inputMode == 1
                && DeviceManager.textInputControl != null
                && DeviceManager.isConnected()
                && DeviceManager.device.hasCapability("TextInputControl.Subscribe")) {
            DeviceManager.textInputControl.subscribeTextInputStatus(null);
        }

        // These are shared singletons, so attaching them again on each call is harmless; they act
        // on whichever dialog the static fields describe.
        inputField.setOnEditorActionListener(DoneActionListener.INSTANCE);
        inputField.setOnKeyListener(BackspaceKeyListener.INSTANCE);
    }

    public WifiKeyboardDialog(MaterialDialog.Builder builder) {
        super(builder);
        unbinder = ButterKnife.bind(this, getCustomView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 75% of the screen width, truncated; for example, 1080 gives 810.
        params.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.75f);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        inputField = getCustomView().findViewById(R.id.edit_wifi_keyboard_input);
        // At alpha 0 the content view is invisible but still takes clicks, and a tap on it goes to
        // HideKeyboardClickListener.
        getCustomView().setAlpha(0);
        getCustomView().setOnClickListener(HideKeyboardClickListener.INSTANCE);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character of the whole text is forwarded; for example, typing "b"
                // after "a" gives "ab" and sends "b". Empty text sends nothing.
                String inputText = inputField.getText().toString();
                if (inputField.getText() != null && !inputText.isEmpty()) {
                    // Modes other than 1 and 2 send nothing.
                    if (inputMode == 2) {
                        sendLiteral(serviceId, inputText.substring(inputText.length() - 1));
                    } else if (inputMode == 1) {
                        // The same three checks as in showKeyboard; without them, mode 1 drops the
                        // character silently.
                        if (DeviceManager.textInputControl != null
                                && DeviceManager.isConnected()
                                && DeviceManager.device.hasCapability("TextInputControl.Subscribe")) {
                            DeviceManager.textInputControl.sendText(inputText.substring(inputText.length() - 1));
                        }
                    }
                }
            }
        });
    }

    // Prefixes the key with "Lit_", so "a" becomes "Lit_a", and sends it as a keypress request
    // with a handler that ignores the result.
    public static void sendLiteral(String mServiceId, String key) {
        KeypressInput keyData = new KeypressInput(mServiceId, "Lit_" + key);
        SearchQuery data = new SearchQuery(keyData, null);
        new CommandTask(data, new ResponseHandler() {
            @Override
            public void onError(CommandTask.Result result) {

            }

            @Override
            public void onSuccess(RequestType type, CommandTask.Result result) {

            }
        }).execute(RequestType.keypress);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        dialog = null;
        // Clears inputField and activity only while they still belong to this dialog, so a newer
        // dialog from a later showKeyboard keeps its own field.
        if (inputField == getCustomView().findViewById(R.id.edit_wifi_keyboard_input)) {
            inputField = null;
            activity = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
