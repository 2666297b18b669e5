/*
 * Connects ConnectTipDialog's OK view to onViewClicked through a debouncing listener and keeps
 * that view so unbind can detach it. A missing OK view makes the constructor throw.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class ConnectTipDialog_ViewBinding implements Unbinder {
    public ConnectTipDialog target;

    public View view2131297038;

    @UiThread
    public ConnectTipDialog_ViewBinding(ConnectTipDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view2131297038 = view;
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
        // A second unbind throws, because target is cleared on the first.
        ConnectTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131297038.setOnClickListener(null);
        view2131297038 = null;
    }
}
