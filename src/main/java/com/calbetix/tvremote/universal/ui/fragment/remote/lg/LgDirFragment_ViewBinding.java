/*
 * Fills the six view fields of LgDirFragment from its inflated layout and clears them on unbind.
 * No listeners are attached here; the fragment adds its own touch listeners afterwards using these
 * fields.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class LgDirFragment_ViewBinding implements Unbinder {
  public LgDirFragment target;

  @UiThread
  public LgDirFragment_ViewBinding(LgDirFragment target, View source) {
    this.target = target;

    target.mDirUp = Utils.findRequiredView(source, R.id.dir_up, "field 'mDirUp'");
    target.mDirDown = Utils.findRequiredView(source, R.id.dir_down, "field 'mDirDown'");
    target.mDirLeft = Utils.findRequiredView(source, R.id.dir_left, "field 'mDirLeft'");
    target.mDirRight = Utils.findRequiredView(source, R.id.dir_right, "field 'mDirRight'");
    // Also checks the view's type, and throws if tv_ok is not a TextView.
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mLgDir = Utils.findRequiredView(source, R.id.lg_dir, "field 'mLgDir'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    LgDirFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references until a new binding is created.
    target.mDirUp = null;
    target.mDirDown = null;
    target.mDirLeft = null;
    target.mDirRight = null;
    target.mTvOk = null;
    target.mLgDir = null;
  }
}
