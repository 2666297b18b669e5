/*
 * Runs the LG remote's direction pad: up, down, left, right and OK each get a touch listener when
 * the view is created. All five listeners share one picture view, mLgDir. Its background is
 * swapped to a pressed image on touch-down and back to the plain pad on cancel or release. On
 * release each listener sends its key to the TV, then vibrates, runs the rating check and logs the
 * button. The companion binding class must fill the view fields before onViewCreated runs, since
 * bindDirectionButton dereferences them.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.connectsdk.service.capability.KeyControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import ads.analytics.Analytics;

public class LgDirFragment extends BaseFragment {

    /**
     * The four arrow views serve only as touch targets; the pressed look is drawn by mLgDir.
     */
    @BindView(R.id.dir_up)
    public View mDirUp;
    @BindView(R.id.dir_down)
    public View mDirDown;
    @BindView(R.id.dir_left)
    public View mDirLeft;
    @BindView(R.id.dir_right)
    public View mDirRight;
    /**
     * Bound as a TextView, but used here only as the OK touch target.
     */
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    /**
     * Single pad image shared by all five buttons; its background shows which one is held.
     */
    @BindView(R.id.lg_dir)
    public View mLgDir;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lg_dir, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Index 1 to 4 are up, down, left and right, and 5 is OK.
        bindDirectionButton(1);
        bindDirectionButton(2);
        bindDirectionButton(3);
        bindDirectionButton(4);
        bindDirectionButton(5);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindDirectionButton(int index) {
        switch (index) {
            case 1:
                // Returning true for every event, ACTION_DOWN included, makes the view receive the
                // rest of the gesture. The release therefore arrives here even if the finger has
                // slid off the arrow. It also means a click listener on the view would not fire.
                mDirUp.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // ACTION_DOWN and ACTION_UP are handled. An ACTION_CANCEL restores the
                        // default drawable without sending a key.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Shows the pad with the up arrow pressed for as long as the
                                // finger stays down.
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir_up));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                // A cancel also skips the vibration, the rating check and the log.
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                break;
                            case MotionEvent.ACTION_UP:
                                // do when user released the touch
                                if (DeviceManager.isConnected()) {
                                    // When connected but without the KeyControl.Up capability, no
                                    // key is sent and no popup is shown, yet the steps below still
                                    // run.
                                    if (DeviceManager.device.hasCapability("KeyControl.Up")
                                            && DeviceManager.isConnected()) {
                                        if (DeviceManager.keyControl != null)
                                            DeviceManager.keyControl.up(null);
                                    }
                                } else if (!MyApplication.isAdsEnabled)
                                    showConnectPopup();
                                // The reset, vibration, rating check and analytics run on every
                                // release, whether or not a key was sent.
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                // Vibration comes on release, not on touch-down, so the feedback
                                // arrives with the key.
                                vibrate(100);
                                checkRatePrompt();
                                // The logged names are up, down, left, right and ok, one for each
                                // button.
                                Analytics.logEvent("remote_btn_click", "up");
                                break;
                        }
                        // Reached for every action, including moves, which leave the image as it
                        // is.
                        return true;
                    }
                });
                // Each case ends with break, so one call attaches exactly one listener.
                break;
            case 2:
                mDirDown.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Same pattern as up, with the down image and the KeyControl.Down
                        // capability.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir_down));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                break;
                            case MotionEvent.ACTION_UP:
                                // do when user released the touch
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.device.hasCapability("KeyControl.Down")
                                            && DeviceManager.isConnected()) {
                                        if (DeviceManager.keyControl != null)
                                            DeviceManager.keyControl.down(null);
                                    }
                                } else if (!MyApplication.isAdsEnabled)
                                    showConnectPopup();
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "down");
                                break;
                        }
                        return true;
                    }
                });
                break;
            case 3:
                mDirLeft.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Same pattern, using the left image and the KeyControl.Left capability.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir_left));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                break;
                            case MotionEvent.ACTION_UP:
                                // do when user released the touch
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.device.hasCapability("KeyControl.Left")
                                            && DeviceManager.isConnected()) {
                                        if (DeviceManager.keyControl != null)
                                            DeviceManager.keyControl.left(null);
                                    }
                                } else if (!MyApplication.isAdsEnabled)
                                    showConnectPopup();
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "left");
                                break;
                        }
                        return true;
                    }
                });
                break;
            case 4:
                mDirRight.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Same pattern, using the right image and the KeyControl.Right capability.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir_right));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                break;
                            case MotionEvent.ACTION_UP:
                                // do when user released the touch
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.device.hasCapability("KeyControl.Right")
                                            && DeviceManager.isConnected()) {
                                        if (DeviceManager.keyControl != null)
                                            DeviceManager.keyControl.right(null);
                                    }
                                } else if (!MyApplication.isAdsEnabled)
                                    showConnectPopup();
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "right");
                                break;
                        }
                        return true;
                    }
                });
                break;
            case 5:
                mTvOk.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // OK follows the same press and release steps, but on release it sends the
                        // ENTER key code with no capability check, only a null check on
                        // keyControl.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir_ok));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                break;
                            case MotionEvent.ACTION_UP:
                                // do when user released the touch
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.keyControl != null)
                                        DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.ENTER, null);
                                } else if (!MyApplication.isAdsEnabled)
                                    showConnectPopup();
                                // As with the arrows, the pad image is restored and the press is
                                // logged as "ok" even when disconnected.
                                mLgDir.setBackground(getResources().getDrawable(R.drawable.lg_dir));
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "ok");
                                break;
                        }
                        return true;
                    }
                });
                break;
        }
    }
}
