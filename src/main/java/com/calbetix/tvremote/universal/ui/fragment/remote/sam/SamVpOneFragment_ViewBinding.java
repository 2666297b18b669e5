/*
 * Binds the seven ImageView fields of SamVpOneFragment to their layout views by id. It also routes
 * exit, keyboard, mute and voice clicks to the fragment's remoteClick through debouncing
 * listeners. The field assignments happen in the constructor, so the fragment's onViewCreated
 * depends on this binding having been created. unbind reverses both parts once and throws on a
 * second call.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SamVpOneFragment_ViewBinding implements Unbinder {
  public SamVpOneFragment target;

  /**
   * These four views are held only by the binding, not by the fragment, so that unbind can detach
   * their listeners.
   */
  public View exitView;

  public View keyboardView;

  public View muteView;

  public View voiceView;

  @UiThread
  public SamVpOneFragment_ViewBinding(final SamVpOneFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or if the view is not an ImageView,
    // naming the field in the message.
    target.mVolBg = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_vol_bg, "field 'mVolBg'", ImageView.class);
    target.mVolUp = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_vol_up, "field 'mVolUp'", ImageView.class);
    target.mVolDown = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_vol_down, "field 'mVolDown'", ImageView.class);
    target.mPbg = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_p_bg, "field 'mPbg'", ImageView.class);
    target.mpUp = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_p_up, "field 'mpUp'", ImageView.class);
    target.mpDown = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_p_down, "field 'mpDown'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.iv_sam_remote_keyboard_vip, "field 'vip'", ImageView.class);
    // Click-only buttons are looked up without a type check, because the fragment only needs them
    // to call remoteClick.
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_exit, "method 'remoteClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_keyboard, "method 'remoteClick'");
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_mute, "method 'remoteClick'");
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_voice, "method 'remoteClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been set to
    // null.
    SamVpOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its eventMsg checks vip for
    // null.
    target.mVolBg = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mPbg = null;
    target.mpUp = null;
    target.mpDown = null;
    target.vip = null;

    // Listeners are removed before the references are dropped, so views that live longer do not
    // keep the fragment reachable.
    exitView.setOnClickListener(null);
    exitView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
