/*
 * Binds RemoteFragment's header views and click handlers under ButterKnife's Unbinder contract.
 * The constructor finds each required view in source, stores it in the fragment's fields and
 * routes clicks on the VIP, connect and power icons to target.click through debounced listeners.
 * unbind undoes this and may run only once.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

public class RemoteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is why a second unbind call throws IllegalStateException.
   */
  public RemoteFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; the power view has no
   * fragment field of its own.
   */
  public View vipView;

  public View connectView;

  public View powerView;

  @UiThread
  public RemoteFragment_ViewBinding(final RemoteFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from source, so the layout must
    // contain all four views.
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_remote_header, "field 'mDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remote_header_vip, "field 'mVip' and method 'click'");
    target.mVip = Utils.castView(view, R.id.iv_remote_header_vip, "field 'mVip'", ImageView.class);
    vipView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remote_header_connect, "field 'mConnect' and method 'click'");
    target.mConnect = Utils.castView(view, R.id.iv_remote_header_connect, "field 'mConnect'", ImageView.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mRemoteAd = Utils.findRequiredViewAsType(source, R.id.ad_remote_bottom, "field 'mRemoteAd'", RemoteAdView.class);
    view = Utils.findRequiredView(source, R.id.iv_remote_header_power, "method 'click'");
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so the fragment no longer holds the released views.
    target.mDeviceName = null;
    target.mVip = null;
    target.mConnect = null;
    target.mRemoteAd = null;

    vipView.setOnClickListener(null);
    vipView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    powerView.setOnClickListener(null);
    powerView = null;
  }
}
