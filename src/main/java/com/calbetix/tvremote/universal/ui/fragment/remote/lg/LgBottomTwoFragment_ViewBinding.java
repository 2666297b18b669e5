/*
 * Binds the twelve keypad views of LgBottomTwoFragment to its onViewClicked method and removes
 * those listeners on unbind. The constructor finds each view in the inflated layout, stores it in
 * a field and attaches a debouncing listener that forwards the clicked view. The fragment then
 * tells the buttons apart by view id. unbind may be called once, and after it every field is null.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class LgBottomTwoFragment_ViewBinding implements Unbinder {
  public LgBottomTwoFragment target;

  /**
   * Each field keeps one bound view so unbind can detach its listener; viewNum0 to viewNum9 hold
   * tv_0 to tv_9.
   */
  public View viewNum0;

  public View viewNum1;

  public View viewNum2;

  public View viewNum3;

  public View viewNum4;

  public View viewNum5;

  public View viewNum6;

  public View viewNum7;

  public View viewNum8;

  public View viewNum9;

  /**
   * Holds the ttx_mix view; viewPreCh below holds pre_ch.
   */
  public View viewTtxMix;

  public View viewPreCh;

  /**
   * Must run on the UI thread with a source view that contains all twelve ids; the first missing
   * id throws and leaves the rest unbound.
   */
  @UiThread
  public LgBottomTwoFragment_ViewBinding(final LgBottomTwoFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error that is thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    viewNum0 = view;
    // Every listener passes on the clicked view, so onViewClicked switches on its id rather than
    // on which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    viewNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    viewNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    viewNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    viewNum4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    viewNum5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
    viewNum6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClicked'");
    viewNum7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "method 'onViewClicked'");
    viewNum8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "method 'onViewClicked'");
    viewNum9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two extra buttons are bound the same way as the digits and go to the same handler.
    view = Utils.findRequiredView(source, R.id.ttx_mix, "method 'onViewClicked'");
    viewTtxMix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_ch, "method 'onViewClicked'");
    viewPreCh = view;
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
    // Setting target to null first makes any repeat call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the constructor's target parameter, not this field, so
    // clearing each listener is what lets go of the fragment; the view fields are nulled after
    // that.
    viewNum0.setOnClickListener(null);
    viewNum0 = null;
    viewNum1.setOnClickListener(null);
    viewNum1 = null;
    viewNum2.setOnClickListener(null);
    viewNum2 = null;
    viewNum3.setOnClickListener(null);
    viewNum3 = null;
    viewNum4.setOnClickListener(null);
    viewNum4 = null;
    viewNum5.setOnClickListener(null);
    viewNum5 = null;
    viewNum6.setOnClickListener(null);
    viewNum6 = null;
    viewNum7.setOnClickListener(null);
    viewNum7 = null;
    viewNum8.setOnClickListener(null);
    viewNum8 = null;
    viewNum9.setOnClickListener(null);
    viewNum9 = null;
    viewTtxMix.setOnClickListener(null);
    viewTtxMix = null;
    viewPreCh.setOnClickListener(null);
    viewPreCh = null;
  }
}
