/*
 * Binds LgFragment's views and click handlers from an inflated layout and releases them later. The
 * constructor fills tabMode and mViewPage and routes clicks on the menu, back and home views to
 * remoteClick. unbind reverses this and may run only once per binding.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.R;

public class LgFragment_ViewBinding implements Unbinder {
    public LgFragment target;

    /**
     * The three clicked views are kept only so unbind can detach their listeners.
     */
    public View menuView;

    public View backView;

    public View homeView;

    @UiThread
    public LgFragment_ViewBinding(final LgFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail when the id is missing or the view has another type, so
        // the layout must hold all of these views.
        target.tabMode = Utils.findRequiredViewAsType(source, R.id.lg_tab_mode, "field 'tabMode'", TabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.lg_no_scroll_view_page, "field 'mViewPage'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.ll_menu, "method 'remoteClick'");
        menuView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one remoteClick call, so a
        // quick double tap sends one key.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remoteClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'remoteClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remoteClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'remoteClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remoteClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the exception above instead
        // of touching released views.
        this.target = null;

        target.tabMode = null;
        target.mViewPage = null;

        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
