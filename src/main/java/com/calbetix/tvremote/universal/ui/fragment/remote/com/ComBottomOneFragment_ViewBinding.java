/*
 * Connects ComBottomOneFragment to its inflated layout. Seven required views go into the
 * fragment's fields. The voice, exit, keyboard and mute views each get a debounced click listener
 * that forwards to onViewClicked. unbind reverses this once, using the kept view references to
 * detach those listeners.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class ComBottomOneFragment_ViewBinding implements Unbinder {
  public ComBottomOneFragment target;

  public View viewClVoice;

  public View viewClExit;

  public View viewClKeyboard;

  public View viewClMute;

  /**
   * findRequiredView fails when an id is missing from the layout, and the given string names the
   * field or method the view was for.
   */
  @UiThread
  public ComBottomOneFragment_ViewBinding(final ComBottomOneFragment target, View source) {
    this.target = target;

    View view;
    target.mVolUp = Utils.findRequiredView(source, R.id.vol_up, "field 'mVolUp'");
    target.mVolDown = Utils.findRequiredView(source, R.id.vol_down, "field 'mVolDown'");
    target.mPUp = Utils.findRequiredView(source, R.id.p_up, "field 'mPUp'");
    target.mPDown = Utils.findRequiredView(source, R.id.p_down, "field 'mPDown'");
    target.mVolBg = Utils.findRequiredView(source, R.id.vol_bg, "field 'mVolBg'");
    target.mPBg = Utils.findRequiredView(source, R.id.p_bg, "field 'mPBg'");
    target.mKeyboardVip = Utils.findRequiredView(source, R.id.keyboard_vip, "field 'mKeyboardVip'");
    view = Utils.findRequiredView(source, R.id.cl_voice, "method 'onViewClicked'");
    viewClVoice = view;
    // The debouncing base drops extra clicks that arrive in quick succession, so one tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clicked) {
        target.onViewClicked(p_clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exit, "method 'onViewClicked'");
    viewClExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clicked) {
        target.onViewClicked(p_clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_keyboard, "method 'onViewClicked'");
    viewClKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clicked) {
        target.onViewClicked(p_clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mute, "method 'onViewClicked'");
    viewClMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clicked) {
        target.onViewClicked(p_clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComBottomOneFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVolUp = null;
    target.mVolDown = null;
    target.mPUp = null;
    target.mPDown = null;
    target.mVolBg = null;
    target.mPBg = null;
    target.mKeyboardVip = null;

    // The listeners are removed so these views no longer reach the fragment through their
    // callbacks.
    viewClVoice.setOnClickListener(null);
    viewClVoice = null;
    viewClExit.setOnClickListener(null);
    viewClExit = null;
    viewClKeyboard.setOnClickListener(null);
    viewClKeyboard = null;
    viewClMute.setOnClickListener(null);
    viewClMute = null;
  }
}
