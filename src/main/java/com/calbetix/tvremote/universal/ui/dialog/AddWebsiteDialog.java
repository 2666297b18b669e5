/*
 * Shows a MaterialDialog with a custom layout for entering a website name and address, sized to a
 * fraction of the screen width on a transparent window background. The constructor binds the
 * layout's views with ButterKnife and hands them to the Callback through onViewsBound, so the
 * caller reads the fields itself. Save and cancel clicks are forwarded to that same Callback.
 * After a save, the dialog stays open while WebSearchActivity.showHints is true.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import com.afollestad.materialdialogs.MaterialDialog;

public class AddWebsiteDialog extends MaterialDialog {

    @BindView(R.id.et_name)
    public ClearEditText mEtName;
    @BindView(R.id.et_address)
    public ClearEditText mEtAddress;

    @BindView(R.id.view_name)
    public View name;
    @BindView(R.id.view_address)
    public View address;

    public Callback listener;

    /**
     * Binding has to run before onViewsBound, which receives the bound fields, and listener must
     * not be null because it is called at once. The width is 0.7416667 of the screen, so 1080 px
     * gives 801.
     */
    public AddWebsiteDialog(MaterialDialog.Builder builder, AddWebsiteDialog.Callback listener) {
        super(builder);
        ButterKnife.bind(this, getCustomView());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.7416667f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.listener = listener;
        listener.onViewsBound(mEtName, mEtAddress, name, address);
    }

    /**
     * Outside touches do not cancel the dialog. Nothing is built or shown while the activity is
     * finishing.
     */
    public static void showAddWebsiteDialog(@NonNull Activity activity, AddWebsiteDialog.Callback listener) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_add_favorite, false);
        builder.canceledOnTouchOutside(false);

        if (!activity.isFinishing()) {
            new AddWebsiteDialog(builder, listener).show();
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                listener.onSave();
                // This is checked after onSave returns, so a value that onSave sets takes effect
                // for this same click.
                if (WebSearchActivity.showHints) {
                    return;
                }
                break;
            case R.id.tv_cancel:
                listener.cancel();
                break;
            // Any other id returns without dismissing.
            default:
                return;
        }
        dismiss();
    }

    public interface Callback {

        void onViewsBound(ClearEditText et_name, ClearEditText et_address, View view_name, View view_address);

        void onSave();

        void cancel();
    }
}
