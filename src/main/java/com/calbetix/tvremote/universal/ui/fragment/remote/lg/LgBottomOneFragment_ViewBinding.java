/*
 * Wires LgBottomOneFragment to its layout. The constructor looks up seven views for the fragment's
 * fields and six clickable containers in the source view, and routes each container's clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling the fields and
 * detaching the listeners, and may be called only once.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

/**
 * @Description 绑定控件或者方法
 */
public class LgBottomOneFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  public LgBottomOneFragment fragment;

  /**
   * Each container is kept so that unbind can remove the click listener it was given.
   */
  public View voiceView;

  public View exitView;

  public View keyboardView;

  public View muteView;

  public View inputView;

  public View enterView;

  @UiThread
  public LgBottomOneFragment_ViewBinding(final LgBottomOneFragment target, View source) {
    this.fragment = target;

    // findRequiredView throws when the id is missing from the source view, so every id here must
    // exist in the fragment's layout.
    target.mLgVolUp = Utils.findRequiredView(source, R.id.lg_vol_up, "field 'mLgVolUp'");
    target.mLgVolDown = Utils.findRequiredView(source, R.id.lg_vol_down, "field 'mLgVolDown'");
    target.mLgPUp = Utils.findRequiredView(source, R.id.lg_p_up, "field 'mLgPUp'");
    target.mLgPDown = Utils.findRequiredView(source, R.id.lg_p_down, "field 'mLgPDown'");
    target.mVolBg = Utils.findRequiredViewAsType(source, R.id.cl_lg_vol, "field 'mVolBg'", ConstraintLayout.class);
    target.mPBg = Utils.findRequiredViewAsType(source, R.id.cl_lg_p, "field 'mPBg'", ConstraintLayout.class);
    target.mKeyboardVip = Utils.findRequiredView(source, R.id.keyboard_vip, "field 'mKeyboardVip'");
    View view;
    view = Utils.findRequiredView(source, R.id.cl_voice, "method 'onViewClicked'");
    voiceView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_keyboard, "method 'onViewClicked'");
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mute, "method 'onViewClicked'");
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_input, "method 'onViewClicked'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_enter, "method 'onViewClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LgBottomOneFragment target = fragment;
    // A second unbind throws, because the first call already nulled the fragment reference.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mLgVolUp = null;
    target.mLgVolDown = null;
    target.mLgPUp = null;
    target.mLgPDown = null;
    target.mVolBg = null;
    target.mPBg = null;
    target.mKeyboardVip = null;

    // Listeners are cleared so the containers no longer hold a reference back to the fragment
    // through the anonymous click listeners.
    voiceView.setOnClickListener(null);
    voiceView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
