/*
 * Wires twelve keys of a remote layout (ids tv_0 to tv_9, ttx_mix and pre_ch) to a single click
 * handler on ComBottomTwoFragment. The constructor looks up each view in the inflated source tree,
 * keeps it in a field and gives it a debouncing listener that forwards to target.onViewClicked.
 * unbind reverses this by detaching every listener and dropping every reference. It works once per
 * binding: a second unbind throws.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

/**
 * Holds no references to the fragment's own fields; the only state is the target and the twelve
 * views whose listeners it installed.
 */
public class ComBottomTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that this binding has already been released.
   */
  public ComBottomTwoFragment target;

  /**
   * Kept only so unbind can reach the view again to remove its listener; the fragment has no field
   * for it.
   */
  public View viewTv0;

  public View viewTv1;

  public View viewTv2;

  public View viewTv3;

  public View viewTv4;

  public View viewTv5;

  public View viewTv6;

  public View viewTv7;

  public View viewTv8;

  public View viewTv9;

  public View viewTtxMix;

  public View viewPreCh;

  /**
   * Must run on the main thread because it attaches listeners to live views; if any of the twelve
   * ids is absent from source, construction stops at that view.
   */
  @UiThread
  public ComBottomTwoFragment_ViewBinding(final ComBottomTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an exception carrying the description text when the id is not found,
    // instead of returning null, so the listener call below never sees a null view.
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    viewTv0 = view;
    // The debouncing listener drops a click that arrives before the library re-enables clicks on
    // the next main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve keys call the same method with the tapped view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
    viewTv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClicked'");
    viewTv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "method 'onViewClicked'");
    viewTv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "method 'onViewClicked'");
    viewTv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttx_mix, "method 'onViewClicked'");
    viewTtxMix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_ch, "method 'onViewClicked'");
    viewPreCh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers must invoke this once, after the fragment's view is no longer in use; overriding
   * classes must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call, or a call on a binding already cleared, fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener matters because the anonymous listener captures target, so the view
    // would otherwise keep the fragment reachable.
    viewTv0.setOnClickListener(null);
    viewTv0 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv6.setOnClickListener(null);
    viewTv6 = null;
    viewTv7.setOnClickListener(null);
    viewTv7 = null;
    viewTv8.setOnClickListener(null);
    viewTv8 = null;
    viewTv9.setOnClickListener(null);
    viewTv9 = null;
    viewTtxMix.setOnClickListener(null);
    viewTtxMix = null;
    viewPreCh.setOnClickListener(null);
    viewPreCh = null;
  }
}
