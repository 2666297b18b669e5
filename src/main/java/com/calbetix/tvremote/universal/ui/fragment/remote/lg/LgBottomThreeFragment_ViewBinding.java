/*
 * Wires the three panel buttons of LgBottomThreeFragment to its remoteClick method and detaches
 * them on unbind. The constructor looks up each view in the inflated layout, keeps it in a field
 * and gives it a debouncing click listener; unbind may run only once.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class LgBottomThreeFragment_ViewBinding implements Unbinder {
  public LgBottomThreeFragment target;

  public View view3dMode;

  public View viewChannelList;

  public View viewProgramList;

  @UiThread
  public LgBottomThreeFragment_ViewBinding(final LgBottomThreeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text only names the method in that error.
    view = Utils.findRequiredView(source, R.id.cl_3d_mode, "method 'remoteClick'");
    view3dMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_channel_list, "method 'remoteClick'");
    viewChannelList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remoteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_program_list, "method 'remoteClick'");
    viewProgramList = view;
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
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners hold the fragment through the constructor's target parameter, not
    // this field, so removing them is what releases it.
    view3dMode.setOnClickListener(null);
    view3dMode = null;
    viewChannelList.setOnClickListener(null);
    viewChannelList = null;
    viewProgramList.setOnClickListener(null);
    viewProgramList = null;
  }
}
