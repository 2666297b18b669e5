package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

/**
 * Connects nine buttons in the fragment's layout to the fragment's remoteClick through debouncing
 * click listeners. It removes those connections in unbind. The constructor looks up each required
 * view by id, keeps it in a field and sets a listener that forwards the clicked view. Because
 * remoteClick decides by view id, the order of these lookups has no effect on behaviour.
 */
public class SamVpThreeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees that and throws.
   */
  public SamVpThreeFragment target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  public View eManualView;

  public View pipView;

  public View adSubtView;

  public View rewindView;

  public View pauseView;

  public View forwardView;

  public View startView;

  public View playView;

  public View stopView;

  @UiThread
  public SamVpThreeFragment_ViewBinding(final SamVpThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sam_remote_e_manual, "method 'remoteClick'");
    eManualView = view;
    // The debouncing listener sends only the first of several clicks queued before the main thread
    // handles one, so double taps do not send a key twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sam_remote_pip, "method 'remoteClick'");
    pipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sam_remote_ad_subt, "method 'remoteClick'");
    adSubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_rewind, "method 'remoteClick'");
    rewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_pause, "method 'remoteClick'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_forward, "method 'remoteClick'");
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    // Ids named with a tv prefix and ids named with an iv prefix are looked up the same way as
    // plain View, with no type check.
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_start, "method 'remoteClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_play, "method 'remoteClick'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sam_remote_stop, "method 'remoteClick'");
    stopView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so a view that outlives the binding
    // holds no listener that captures the fragment.
    eManualView.setOnClickListener(null);
    eManualView = null;
    pipView.setOnClickListener(null);
    pipView = null;
    adSubtView.setOnClickListener(null);
    adSubtView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    startView.setOnClickListener(null);
    startView = null;
    playView.setOnClickListener(null);
    playView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
