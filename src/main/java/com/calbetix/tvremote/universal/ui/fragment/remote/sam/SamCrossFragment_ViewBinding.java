/*
 * Fills the six directional-pad image fields of SamCrossFragment from the inflated layout and
 * clears them again on unbind. Only fields are bound here, not click listeners, so unbind has
 * nothing to detach.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SamCrossFragment_ViewBinding implements Unbinder {
  public SamCrossFragment target;

  @UiThread
  public SamCrossFragment_ViewBinding(SamCrossFragment target, View source) {
    this.target = target;

    target.mCrossKeyBg = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_cross_key, "field 'mCrossKeyBg'", ImageView.class);
    target.mCrossUp = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_up, "field 'mCrossUp'", ImageView.class);
    target.mCrossDown = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_down, "field 'mCrossDown'", ImageView.class);
    target.mCrossLeft = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_left, "field 'mCrossLeft'", ImageView.class);
    target.mCrossRight = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_right, "field 'mCrossRight'", ImageView.class);
    target.mCrossOk = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_ok, "field 'mCrossOk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamCrossFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrossKeyBg = null;
    target.mCrossUp = null;
    target.mCrossDown = null;
    target.mCrossLeft = null;
    target.mCrossRight = null;
    target.mCrossOk = null;
  }
}
