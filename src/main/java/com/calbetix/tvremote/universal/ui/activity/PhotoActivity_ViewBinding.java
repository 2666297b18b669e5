/*
 * Binds PhotoActivity's pager, tab layout, connect icon and empty view, and sends back and connect
 * clicks through debounced listeners to target.click. unbind clears those fields, detaches both
 * listeners and throws if called a second time.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  public PhotoActivity target;

  public View connectView;

  public View backView;

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // iv_connect is both a field and a click target, so it is looked up as a View and then cast.
    view = Utils.findRequiredView(source, R.id.iv_connect, "field 'mConnect' and method 'click'");
    target.mConnect = Utils.castView(view, R.id.iv_connect, "field 'mConnect'", ImageView.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mConnect = null;
    target.empty = null;

    // Only the two views with click listeners are kept, so these are the only listeners to detach.
    connectView.setOnClickListener(null);
    connectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
