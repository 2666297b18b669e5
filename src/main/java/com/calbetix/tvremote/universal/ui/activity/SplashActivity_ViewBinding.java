/*
 * Binds the splash layout into SplashActivity: the constructor assigns progressBar and tvContinue
 * from the inflated source view and sends taps on the continue view to click, and unbind undoes
 * all of it. ButterKnife's required lookups throw if an id is absent or has the wrong type, and
 * the debouncing listener ignores rapid repeat taps.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  public View viewTvContinue;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'click'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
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
    SplashActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvContinue = null;

    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
