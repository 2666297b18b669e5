/*
 * Hosts the touch area of the remote and decides which touch listener handles it.
 * updateTouchListener picks one of three listeners for mClTouch from
 * BaseFragment.shouldShowInterstitial and the DeviceManager connection state, and shows or hides
 * mVip to match. It runs when the view is created and again whenever an EventBus message with key
 * "event_vip" arrives. The public gesture fields are not read here; they are left for the
 * listeners, which receive this fragment. The timer is the one resource the fragment releases
 * itself, in onDestroy.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import app.model.KeyValue;
import app.remote.com.listener.GestureTouchListener;
import app.remote.com.listener.TouchTipTouchListener;
import app.remote.com.listener.TouchpadTouchListener;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComTouchFragment extends BaseFragment {

  public GestureDetector gestureDetector;

  public boolean isMoving = false;
  public boolean isMultiTouch = false;
  public boolean isTouching = false;
  /**
   * NaN marks that no position is recorded yet; every comparison with NaN is false, so readers
   * must test it with Float.isNaN.
   */
  public float downX = Float.NaN;
  public float downY = Float.NaN;
  public long downTime = 0;
  public float lastX = Float.NaN;
  public float lastY = Float.NaN;
  /**
   * Created with the fragment and cancelled in onDestroy; once cancelled a Timer cannot schedule
   * again, so it cannot be reused after that point.
   */
  public Timer timer = new Timer();
  public TimerTask longPressTask;
  public int scrollDx;
  public int scrollDy;

  /**
   * Runs on the main thread because it changes views. event.key must be non-null, since equals
   * is called on it, and every other message is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void eventMsg(KeyValue event) {
    if (event.key.equals("event_vip")) {
      updateTouchListener();
    }
  }

  @BindView(R.id.cl_touch)
  public ConstraintLayout mClTouch;
  @BindView(R.id.tv_touch_tip)
  public TextView mTvTouchTip;
  @BindView(R.id.iv_com_remote_touch_vip)
  public ImageView mVip;

  public ComTouchFragment() {

  }

  /**
   * Case trace: shouldShowInterstitial true with a device connected hides mVip, cycles the mouse
   * connection and installs TouchpadTouchListener; true while disconnected installs
   * GestureTouchListener; false shows mVip and installs TouchTipTouchListener.
   */
  @SuppressLint("ClickableViewAccessibility")
  public final void updateTouchListener() {
    if (BaseFragment.shouldShowInterstitial()) {
      mVip.setVisibility(View.INVISIBLE);
      if (DeviceManager.isConnected()) {
        if (DeviceManager.mouseControl != null) {
          // disconnectMouse is called before connectMouse on every refresh, including the one from
          // onViewCreated and each "event_vip" message.
          DeviceManager.mouseControl.disconnectMouse();
          DeviceManager.mouseControl.connectMouse();
        }
        if (mClTouch != null) {
          mClTouch.setOnTouchListener(new TouchpadTouchListener(this));
        }
      } else {
        mClTouch.setOnTouchListener(new GestureTouchListener(this));
      }
    } else {
      mVip.setVisibility(View.VISIBLE);
      // Each call replaces the previous listener, since a view holds only one touch listener.
      mClTouch.setOnTouchListener(new TouchTipTouchListener(this));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_com_touch, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Cancelling discards any scheduled task, such as longPressTask, and lets the timer thread
    // finish instead of outliving the fragment.
    timer.cancel();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super so mClTouch and mVip are expected to be bound by then.
    updateTouchListener();
  }
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

}
