/*
 * Connects TvDeviceDialog to its views: the constructor looks up the device list and the cancel
 * button in the source view and routes cancel clicks to onViewClicked through a debouncing
 * listener. unbind() releases those references and may run only once.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class TvDeviceDialog_ViewBinding implements Unbinder {
  public TvDeviceDialog target;

  public View cancelView;

  @UiThread
  public TvDeviceDialog_ViewBinding(TvDeviceDialog target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if an id is missing or has the wrong type, so the layout must
    // contain both views.
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDeviceDialog target = this.target;
    // A second unbind() call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDevice = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
