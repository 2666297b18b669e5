/*
 * Connects CastControlActivity's layout to the activity. The constructor looks up each view by id,
 * stores typed references in the activity's fields, and gives twelve views a debounced listener
 * that calls target.click. It also keeps those twelve views itself so unbind() can remove their
 * listeners. The constructor needs the activity's layout to be in place already, and unbind() may
 * run only once.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

/**
 * Binds CastControlActivity's views and click handlers (written by hand in the form of the others); unbind() reverses
 * every step.
 */
public class CastControlActivity_ViewBinding implements Unbinder {
  public CastControlActivity target;

  /**
   * Each View field below keeps a clickable view so unbind() can detach its listener; views bound
   * without a click handler are not kept here.
   */
  public View replayView;

  public View lastView;

  public View nextView;

  public View ivPlayPauseView;

  public View modeView;

  public View left10View;

  public View right10View;

  public View ivBackView;

  public View powerView;

  public View volumeView;

  public View volAddView;

  public View volReduceView;

  @UiThread
  public CastControlActivity_ViewBinding(final CastControlActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before the view is cast or stored.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only goes into that error message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // same View can get the listener and be kept for unbind().
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'click'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", ImageView.class);
    replayView = view;
    // Every clickable view goes to the one target.click method, which has to tell them apart by
    // the view it is passed; DebouncingOnClickListener drops clicks that follow the first one too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'click'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'playPause' and method 'click'");
    target.playPause = Utils.castView(view, R.id.iv_play_pause, "field 'playPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode, "field 'mode' and method 'click'");
    target.mode = Utils.castView(view, R.id.mode, "field 'mode'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title has no click handler, so it is bound like the progress views and is not kept for
    // unbind().
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_10, "field 'left10' and method 'click'");
    target.left10 = Utils.castView(view, R.id.left_10, "field 'left10'", ImageView.class);
    left10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_10, "field 'right10' and method 'click'");
    target.right10 = Utils.castView(view, R.id.right_10, "field 'right10'", ImageView.class);
    right10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views get only a click handler and no activity field is set, so click()
    // knows them only through the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.power, "method 'click'");
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume, "method 'click'");
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_add, "method 'click'");
    volAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_reduce, "method 'click'");
    volReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a second unbind() throws instead of
    // clearing everything twice.
    CastControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views.
    target.progress = null;
    target.startTime = null;
    target.endTime = null;
    target.clProgress = null;
    target.mReplay = null;
    target.last = null;
    target.next = null;
    target.playPause = null;
    target.mode = null;
    target.mTvTitle = null;
    target.left10 = null;
    target.right10 = null;

    // Each listener is removed before its stored view is released, so a late click cannot call
    // click() on the unbound activity.
    replayView.setOnClickListener(null);
    replayView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    left10View.setOnClickListener(null);
    left10View = null;
    right10View.setOnClickListener(null);
    right10View = null;
    // These four views were never stored on the activity, so this is the only place their
    // listeners are removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
    volAddView.setOnClickListener(null);
    volAddView = null;
    volReduceView.setOnClickListener(null);
    volReduceView = null;
  }
}
