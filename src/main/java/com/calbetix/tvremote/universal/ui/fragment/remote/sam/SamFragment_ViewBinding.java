/*
 * Connects SamFragment's back, home and menu buttons to its remoteClick method and removes those
 * listeners on unbind. SamFragment finds its other views with findViewById, so this binding sets
 * no fields on the fragment.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SamFragment_ViewBinding implements Unbinder {
  public SamFragment target;

  /**
   * Kept only so that unbind can detach each button's listener.
   */
  public View viewMenu;

  public View viewBack;

  public View viewHome;

  @UiThread
  public SamFragment_ViewBinding(final SamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_menu, "method 'remoteClick'");
    viewMenu = view;
    // All three buttons use the same handler, which tells them apart by view id. Debouncing drops
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.remoteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_back, "method 'remoteClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.remoteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_home, "method 'remoteClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.remoteClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the field directly without a local copy, which is enough here because no fragment
    // fields need clearing. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
