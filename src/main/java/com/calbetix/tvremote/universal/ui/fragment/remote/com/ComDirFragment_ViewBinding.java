/*
 * Injects the six views of the directional-pad layout into ComDirFragment's public fields and
 * clears them again. Each view is looked up by id in the source tree, and the OK key is also
 * checked to be a TextView.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class ComDirFragment_ViewBinding implements Unbinder {
  public ComDirFragment target;

  @UiThread
  public ComDirFragment_ViewBinding(ComDirFragment target, View source) {
    // Lookups run in field order, so a missing id stops binding at that view and later fields stay
    // unset.
    this.target = target;

    target.mDirUp = Utils.findRequiredView(source, R.id.dir_up, "field 'mDirUp'");
    target.mDirDown = Utils.findRequiredView(source, R.id.dir_down, "field 'mDirDown'");
    target.mDirLeft = Utils.findRequiredView(source, R.id.dir_left, "field 'mDirLeft'");
    target.mDirRight = Utils.findRequiredView(source, R.id.dir_right, "field 'mDirRight'");
    // The typed lookup raises an exception, naming the field, if the view at tv_ok is not a
    // TextView.
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mComDir = Utils.findRequiredView(source, R.id.com_dir, "field 'mComDir'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fragment's fields are
    // nulled.
    ComDirFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirUp = null;
    target.mDirDown = null;
    target.mDirLeft = null;
    target.mDirRight = null;
    target.mTvOk = null;
    target.mComDir = null;
  }
}
