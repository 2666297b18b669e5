/*
 * Connects GoogleTvPairingDialog's PIN field and its send and cancel buttons to views in the
 * source view. Both buttons lead to onViewClicked through debouncing listeners. The constructor
 * throws if any id is missing. unbind nulls the field, detaches both listeners and can run only
 * once.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

public class GoogleTvPairingDialog_ViewBinding implements Unbinder {
    public GoogleTvPairingDialog target;

    public View view2131297064;
    public View view2131297016;

    @UiThread
    public GoogleTvPairingDialog_ViewBinding(GoogleTvPairingDialog target, View source) {
        this.target = target;

        View view;
        // The field is assigned here, so it is ready when the dialog constructor goes on to set
        // input type and filters right after binding.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'editText'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call clears target, so a repeated unbind throws instead of touching
        // already-cleared views.
        GoogleTvPairingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;

        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
    }
}
