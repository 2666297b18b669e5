/*
 * PIN entry dialog for pairing with an Android TV through AndroidTvControl. Send passes non-empty
 * input on as the secret, while cancel and back both disconnect. The static listener holds the
 * callback of the most recently shown dialog, and each instance keeps its own copy in
 * shownListener. On stop, an instance clears the static only if it still holds its own callback,
 * so a newer dialog's listener survives an older dialog stopping.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import com.afollestad.materialdialogs.MaterialDialog;

public class GoogleTvPairingDialog extends MaterialDialog {

    /**
     * Fetched once in the constructor and used to hide the keyboard on both send and cancel.
     */
    public final InputMethodManager inputMethodManager;

    /**
     * Static, so it is shared by all instances. It is set only when a dialog is actually shown.
     */
    public static Callback listener;

    private Callback shownListener;

    @BindView(R.id.et_pin_code)
    public ClearEditText editText;

    public GoogleTvPairingDialog(MaterialDialog.Builder builder) {
        super(builder);
        ButterKnife.bind(this, getCustomView());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.7416667f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // The AllCaps filter upper-cases typed letters, so "a1b2" is entered as "A1B2".
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showGoogleTvPairingDialog(@NonNull Activity activity, Callback listener) {

        MaterialDialog.Builder a = new MaterialDialog.Builder(activity);
        a.customView(R.layout.dialog_google_pairing, false);
        a.canceledOnTouchOutside(false);

        // The dialog is built even when the activity is finishing; only the listener, show and the
        // focus steps are skipped.
        GoogleTvPairingDialog dialog = new GoogleTvPairingDialog(a);
        if (!activity.isFinishing()) {
            GoogleTvPairingDialog.listener = listener;
            dialog.shownListener = listener;
            dialog.show();
            dialog.editText.requestFocus();

            Window window = dialog.getWindow();
            // let the dialog window take the soft keyboard
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Comparing by reference means that when another dialog has since set a different listener,
     * this stop leaves that listener in place.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (listener == shownListener)
            listener = null;
    }

    /**
     * Back disconnects but does not call listener.cancel, unlike the cancel button.
     */
    @Override
    public void onBackPressed() {
        AndroidTvControl.get().disconnect();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_send, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Empty input sets no secret, yet the keyboard is still hidden and the dialog
                // dismissed.
                if (editText.getText().toString().length() > 0)
                    AndroidTvControl.get().setSecret(editText.getText().toString());
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                break;
            case R.id.tv_cancel:
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                AndroidTvControl.get().disconnect();
                // listener can be null here, after onStop cleared it or when no dialog has set it.
                if (listener != null)
                    listener.cancel();
                break;
            default:
                return;
        }
        dismiss();
    }

    public interface Callback {

        void cancel();
    }
}
