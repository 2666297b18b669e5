/*
 * Binds PhotoDetailActivity's views through ButterKnife. The constructor finds each required view
 * in source, stores it in the activity's fields, and routes taps on the back, power, previous,
 * next and play/pause views to target.click. The view references are also kept here so unbind can
 * detach their listeners. unbind can run only once.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public PhotoDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  public View viewBack;

  public View viewPlayPause;

  public View viewPower;

  public View viewLast;

  public View viewNext;

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another type, so
    // a layout change surfaces here.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'tvPage'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // play_pause is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPause' and method 'click'");
    target.playPause = Utils.castView(view, R.id.play_pause, "field 'playPause'", ImageView.class);
    viewPlayPause = view;
    // DebouncingOnClickListener collapses rapid repeat taps before calling click, which matters
    // for page steps and the power action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "method 'click'");
    viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "method 'click'");
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'click'");
    viewNext = view;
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
    PhotoDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null after this, so the activity must not use them
    // afterward.
    target.rvData = null;
    target.progressBar = null;
    target.tvPage = null;
    target.startTime = null;
    target.endTime = null;
    target.playPause = null;
    target.tvName = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
