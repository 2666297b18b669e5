/*
 * Connects AddWebsiteDialog's two text fields, two plain views and click handler to views found in
 * a given source view. The constructor looks up each required view, and the Utils lookups throw
 * when an id is missing from the layout. It keeps the save and cancel views so that unbind can
 * detach their listeners. unbind clears the target first, so it can run only once.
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

public class AddWebsiteDialog_ViewBinding implements Unbinder {
    public AddWebsiteDialog target;

    public View view2131297062;
    public View view2131297016;

    @UiThread
    public AddWebsiteDialog_ViewBinding(AddWebsiteDialog target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
        target.name = Utils.findRequiredView(source, R.id.view_name, "field 'name'");
        target.address = Utils.findRequiredView(source, R.id.view_address, "field 'address'");
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131297062 = view;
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
        // Clearing target first makes a second unbind throw. Then the dialog's fields are nulled
        // and both click listeners are removed.
        AddWebsiteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtAddress = null;
        target.name = null;
        target.address = null;

        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
    }
}
