/*
 * Injects UniversalFragment's TabLayout and pager, and routes clicks on the menu, back and home
 * views to remoteClick through debouncing listeners. The three clickable views are kept in this
 * binding, not in the fragment, so unbind can remove their listeners before dropping them. unbind
 * works once; a second call throws.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.NoScrollViewPager;

public class UniversalFragment_ViewBinding implements Unbinder {
  public UniversalFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment holds no field for this view.
   */
  public View viewLlMenu;

  public View viewLlBack;

  public View viewLlHome;

  @UiThread
  public UniversalFragment_ViewBinding(final UniversalFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups raise an exception naming the field if the view is missing or of another
    // class; mViewPage must be a NoScrollViewPager.
    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tab_mode, "field 'tabMode'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_page, "field 'mViewPage'", NoScrollViewPager.class);
    // The description names the handler method, so a missing ll_menu reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'remoteClick'");
    viewLlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call remoteClick, which switches on the tapped view's id.
        target.remoteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'remoteClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remoteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'remoteClick'");
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remoteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's fields are still reset.
    UniversalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMode = null;
    target.mViewPage = null;

    // Detaching matters because each anonymous listener captures target and would keep the
    // fragment reachable through the view.
    viewLlMenu.setOnClickListener(null);
    viewLlMenu = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
  }
}
