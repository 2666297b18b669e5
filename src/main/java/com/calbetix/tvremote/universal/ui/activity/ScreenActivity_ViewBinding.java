/*
 * Binds ScreenActivity's views through ButterKnife. The constructor fills the badge, native ad and
 * Wi-Fi row fields and sends taps on the back and start views to target.click. unbind nulls those
 * fields, detaches both listeners, and refuses a second call.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.ScreenNativeAdView;

public class ScreenActivity_ViewBinding implements Unbinder {
  public ScreenActivity target;

  /**
   * These references are kept only so unbind can remove the listeners.
   */
  public View viewBack;

  public View viewStart;

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is absent or has a different type, so the layout must keep all
    // three views.
    target.mStartVip = Utils.findRequiredViewAsType(source, R.id.iv_screen_start_vip, "field 'mStartVip'", ImageView.class);
    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.ad_screen, "field 'mNativeAdView'", ScreenNativeAdView.class);
    target.mLlWifiStatus = Utils.findRequiredViewAsType(source, R.id.ll_wifi_status, "field 'mLlWifiStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aiv_screen_back, "method 'click'");
    viewBack = view;
    // Debounced listeners collapse rapid repeat taps before click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_start, "method 'click'");
    viewStart = view;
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
    ScreenActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartVip = null;
    target.mNativeAdView = null;
    target.mLlWifiStatus = null;

    // The listeners are removed before the references are dropped, so the views no longer reach
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
