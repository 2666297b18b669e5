/*
 * Injects ComTouchFragment's three views (touch area, VIP badge and tip text) by id with a type
 * check on each, and nulls them in unbind. A second unbind throws.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class ComTouchFragment_ViewBinding implements Unbinder {
  public ComTouchFragment target;

  @UiThread
  public ComTouchFragment_ViewBinding(ComTouchFragment target, View source) {
    this.target = target;

    // Each typed lookup raises an exception naming the field if the id is missing or the view has
    // a different class.
    target.mClTouch = Utils.findRequiredViewAsType(source, R.id.cl_touch, "field 'mClTouch'", ConstraintLayout.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.iv_com_remote_touch_vip, "field 'mVip'", ImageView.class);
    target.mTvTouchTip = Utils.findRequiredViewAsType(source, R.id.tv_touch_tip, "field 'mTvTouchTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally because this.target is cleared before the fragment's fields are reset.
    ComTouchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClTouch = null;
    target.mVip = null;
    target.mTvTouchTip = null;
  }
}
