/*
 * Connects twelve buttons in the fragment's layout to the fragment's remoteClick method, and
 * removes those connections again on unbind. The constructor finds each required view by id under
 * the source view and stores it in a field. It then gives that view a debouncing click listener
 * that passes the clicked view to target.remoteClick, so the fragment tells the buttons apart by
 * id. unbind must come after the constructor and may run only once: it clears target first, then
 * detaches every listener and drops every view reference.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SamVpFourFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, and null is what marks the bindings as
   * cleared. The listeners capture the constructor parameter, not this field.
   */
  public SamVpFourFragment target;

  /**
   * Each button view is kept in a field only so that unbind can reach it later and remove its
   * listener.
   */
  public View toolsView;

  public View chListView;

  public View infoView;

  public View guideView;

  public View sleepView;

  public View searchView;

  public View pSizeView;

  public View sourceView;

  public View aView;

  public View bView;

  public View cView;

  public View dView;

  @UiThread
  public SamVpFourFragment_ViewBinding(final SamVpFourFragment target, View source) {
    this.target = target;

    // One local reused for each lookup; the value that matters is the one copied into the matching
    // field right after.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_tools, "method 'remoteClick'");
    toolsView = view;
    // DebouncingOnClickListener sends only the first of several clicks that arrive before the main
    // thread has handled the previous one. Rapid repeated taps therefore reach remoteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_ch_list, "method 'remoteClick'");
    chListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_info, "method 'remoteClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_guide, "method 'remoteClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_sleep, "method 'remoteClick'");
    sleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_search, "method 'remoteClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_p_size, "method 'remoteClick'");
    pSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_source, "method 'remoteClick'");
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    // The a, b, c and d buttons follow the same pattern and all route to the same remoteClick as
    // the rest.
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_a, "method 'remoteClick'");
    aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_b, "method 'remoteClick'");
    bView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_c, "method 'remoteClick'");
    cView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_d, "method 'remoteClick'");
    dView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled. A view that outlives the binding would
    // otherwise keep the fragment reachable through the captured target.
    toolsView.setOnClickListener(null);
    toolsView = null;
    chListView.setOnClickListener(null);
    chListView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    pSizeView.setOnClickListener(null);
    pSizeView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    aView.setOnClickListener(null);
    aView = null;
    bView.setOnClickListener(null);
    bView = null;
    cView.setOnClickListener(null);
    cView = null;
    dView.setOnClickListener(null);
    dView = null;
  }
}
