/*
 * Fills RokuCrossFragment's six image fields from the inflated layout and clears them again on
 * unbind. Each lookup fails if the id is missing or the view is not an ImageView.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.roku;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class RokuCrossFragment_ViewBinding implements Unbinder {
    public RokuCrossFragment target;

    @UiThread
    public RokuCrossFragment_ViewBinding(final RokuCrossFragment target, View source) {
        this.target = target;

        target.mCrossKeyBg = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_cross_key, "field 'mCrossKeyBg'", ImageView.class);
        target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_left, "field 'mLeft'", ImageView.class);
        target.mUp = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_up, "field 'mUp'", ImageView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_right, "field 'mRight'", ImageView.class);
        target.mDown = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_down, "field 'mDown'", ImageView.class);
        target.mOk = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_ok, "field 'mOk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RokuCrossFragment target = this.target;
        // target is nulled here on the first call before the fields are cleared, so a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCrossKeyBg = null;
        target.mLeft = null;
        target.mUp = null;
        target.mRight = null;
        target.mDown = null;
        target.mOk = null;
    }
}
