/*
 * Binds the SubscribeActivity layout. The constructor fills the activity's view fields from the
 * inflated source and attaches a click listener to eight views; each listener passes the tapped
 * view to target.click, whose switch on the id picks the action. Five of those views also back
 * fields, while ll_continue, ll_continue_limited and tv_subscribe are looked up only for their
 * listener. unbind clears every field and detaches every listener, and it may run only once.
 * Required lookups throw if an id is missing or has the wrong type, and the debouncing listener
 * ignores rapid repeat taps.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; it is null after unbind, which is what makes a
   * second unbind throw.
   */
  public SubscribeActivity target;

  /**
   * Each view field keeps a clickable view so that unbind can remove its listener, even when the
   * activity has no field for that view.
   */
  public View viewIvClose;

  public View viewLlContinue;

  public View viewClQuarterly;

  public View viewClLifetime;

  public View viewCl3Day;

  public View viewTvRestore;

  public View viewLlContinueLimited;

  public View viewTvSubscribe;

  /**
   * Runs on the UI thread after the activity's content view exists, because every id must resolve
   * inside source.
   */
  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the target field where one exists,
    // stored, and then given its listener.
    View view;
    // The description string goes into the exception message when the view is missing.
    target.mClSplash = Utils.findRequiredViewAsType(source, R.id.cl_splash, "field 'mClSplash'", ConstraintLayout.class);
    target.mClSub = Utils.findRequiredViewAsType(source, R.id.cl_sub, "field 'mClSub'", ConstraintLayout.class);
    // Looked up first as a plain View so that the same reference can be cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'click'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // Every bound view calls the same click method, and the view's id decides the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // A tap here reaches the click branch that queries purchases and shows the restore toast.
    view = Utils.findRequiredView(source, R.id.tv_restore, "field 'mTvRestore' and method 'click'");
    target.mTvRestore = Utils.castView(view, R.id.tv_restore, "field 'mTvRestore'", TextView.class);
    viewTvRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
    target.mTvQuarterly = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_price, "field 'mTvQuarterly'", TextView.class);
    target.mTvLifeTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_lifetime_price, "field 'mTvLifeTimePrice'", TextView.class);
    // The three plan panels are bound the same way; click and onCreate set which one is selected.
    view = Utils.findRequiredView(source, R.id.cl_3_day, "field 'mClThreeDay' and method 'click'");
    target.mClThreeDay = Utils.castView(view, R.id.cl_3_day, "field 'mClThreeDay'", ConstraintLayout.class);
    viewCl3Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_quarterly, "field 'mClQuarterly' and method 'click'");
    target.mClQuarterly = Utils.castView(view, R.id.cl_quarterly, "field 'mClQuarterly'", ConstraintLayout.class);
    viewClQuarterly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_lifetime, "field 'mClLifeTime' and method 'click'");
    target.mClLifeTime = Utils.castView(view, R.id.cl_lifetime, "field 'mClLifeTime'", ConstraintLayout.class);
    viewClLifetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.m3Day = Utils.findRequiredViewAsType(source, R.id.tv_3day, "field 'm3Day'", TextView.class);
    target.mYearEveryDay = Utils.findRequiredViewAsType(source, R.id.year_every_day, "field 'mYearEveryDay'", TextView.class);
    target.mQuarterlyCount = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_count, "field 'mQuarterlyCount'", TextView.class);
    target.mQuarterEveryDay = Utils.findRequiredViewAsType(source, R.id.quarterly_every_day, "field 'mQuarterEveryDay'", TextView.class);
    target.mLifetimeCount = Utils.findRequiredViewAsType(source, R.id.tv_lifetime_count, "field 'mLifetimeCount'", TextView.class);
    target.mLifeTimeEveryDay = Utils.findRequiredViewAsType(source, R.id.lifetime_every_day, "field 'mLifeTimeEveryDay'", TextView.class);
    target.mTvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'mTvSubNum'", TextView.class);
    target.mTvThenYear = Utils.findRequiredViewAsType(source, R.id.tv_then_year, "field 'mTvThenYear'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // The activity has no field for this view, so it is stored only so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'click'");
    viewLlContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_continue_limited, "method 'click'");
    viewLlContinueLimited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'click'");
    viewTvSubscribe = view;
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
    SubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of running
    // again.
    this.target = null;

    // Nulling the fields drops the activity's view references, and any use of them after unbind
    // finds null.
    target.mClSplash = null;
    target.mClSub = null;
    target.mIvClose = null;
    target.mTvRestore = null;
    target.mTvFree = null;
    target.mTvQuarterly = null;
    target.mTvLifeTimePrice = null;
    target.mClThreeDay = null;
    target.mClQuarterly = null;
    target.mClLifeTime = null;
    target.m3Day = null;
    target.mYearEveryDay = null;
    target.mQuarterlyCount = null;
    target.mQuarterEveryDay = null;
    target.mLifetimeCount = null;
    target.mLifeTimeEveryDay = null;
    target.mTvSubNum = null;
    target.mTvThenYear = null;
    target.mTvYear = null;

    // Detaching the listeners stops the views from calling click on an activity that is no longer
    // bound.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvRestore.setOnClickListener(null);
    viewTvRestore = null;
    viewCl3Day.setOnClickListener(null);
    viewCl3Day = null;
    viewClQuarterly.setOnClickListener(null);
    viewClQuarterly = null;
    viewClLifetime.setOnClickListener(null);
    viewClLifetime = null;
    viewLlContinue.setOnClickListener(null);
    viewLlContinue = null;
    viewLlContinueLimited.setOnClickListener(null);
    viewLlContinueLimited = null;
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
  }
}
