/*
 * Hooks ClearHistoryDialog's clear and cancel views to its onViewClicked through debouncing
 * listeners. It keeps both views so that unbind can remove the listeners. No fields are bound,
 * only the click method.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class ClearHistoryDialog_ViewBinding implements Unbinder {
    public ClearHistoryDialog target;

    public View view2131297021;
    public View view2131297016;

    @UiThread
    public ClearHistoryDialog_ViewBinding(ClearHistoryDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing button
        // fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        view2131297021 = view;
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
        // Clearing target first makes a second unbind throw before any listener is touched.
        ClearHistoryDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131297021.setOnClickListener(null);
        view2131297021 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
    }
}
