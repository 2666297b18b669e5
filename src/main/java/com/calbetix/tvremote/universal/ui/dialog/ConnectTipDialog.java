/*
 * One-button tip dialog about connecting: OK calls Callback.onConfirm and then dismisses. It is
 * shown only while the activity is not finishing and has window focus, with outside touches
 * ignored.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class ConnectTipDialog extends MaterialDialog {

    public Callback listener;

    /**
     * The width is 0.78333336 of the screen, so 1080 px gives 846.
     */
    public ConnectTipDialog(MaterialDialog.Builder builder, Callback listener) {
        super(builder);
        ButterKnife.bind(this, getCustomView());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.78333336f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.listener = listener;
    }

    public static void showConnectTipDialog(@NonNull FragmentActivity fragmentActivity, Callback listener) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragmentActivity);
        builder.customView(R.layout.dialog_connect_tip, false);
        builder.canceledOnTouchOutside(false);

        // If either check fails, no dialog is built and onConfirm is never called.
        if (!fragmentActivity.isFinishing() && fragmentActivity.hasWindowFocus()) {
            new ConnectTipDialog(builder, listener).show();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface Callback {

        void onConfirm();
    }
}
