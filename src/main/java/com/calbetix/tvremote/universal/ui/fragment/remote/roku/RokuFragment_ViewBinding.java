/*
 * Wires the Roku remote fragment's views into its fields and routes ten button views to its click
 * method. The constructor looks up each view in the inflated layout and stores the volume and vip
 * images directly on the fragment. It also keeps its own reference to every clickable view, so
 * that unbind can later detach the listeners. Construction must come first, and unbind may run
 * only once: a second call throws, and after the first call the fragment's bound fields are null.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.roku;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class RokuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  public RokuFragment target;

  /**
   * Each of these view fields holds a clicked button only so that unbind can remove its listener.
   * None of them is read anywhere else in this class.
   */
  public View viewOption;

  public View viewBack;

  public View viewHome;

  public View viewRefresh;

  public View viewKeyboard;

  public View viewVoice;

  public View viewRewind;

  public View viewPlay;

  public View viewForward;

  public View viewMute;

  @UiThread
  public RokuFragment_ViewBinding(final RokuFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it to ImageView, so an id that resolves to some other view
    // type also fails at bind time.
    target.mVolBg = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_vol_bg, "field 'mVolBg'", ImageView.class);
    target.mVolUp = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_vol_up, "field 'mVolUp'", ImageView.class);
    target.mVolDown = Utils.findRequiredViewAsType(source, R.id.iv_roku_remote_vol_down, "field 'mVolDown'", ImageView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_option, "method 'click'");
    viewOption = view;
    // All ten buttons share one handler, target.click, which must tell them apart by the clicked
    // view's id. The debouncing wrapper drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_home, "method 'click'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_refresh, "method 'click'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_keyboard, "method 'click'");
    viewKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_voice, "method 'click'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_rewind, "method 'click'");
    viewRewind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_play, "method 'click'");
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_forward, "method 'click'");
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roku_remote_mute, "method 'click'");
    viewMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the fragment's views can still be
    // cleared after this binding has marked itself unbound.
    RokuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVolBg = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mVip = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // fragment whose bindings are gone.
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewRewind.setOnClickListener(null);
    viewRewind = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewMute.setOnClickListener(null);
    viewMute = null;
  }
}
