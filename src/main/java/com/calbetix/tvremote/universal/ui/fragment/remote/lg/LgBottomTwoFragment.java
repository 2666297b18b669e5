/*
 * Drives the LG remote's numeric keypad panel: the digits 0 to 9 plus a ttx_mix and a pre_ch
 * button all go to onViewClicked. Each press vibrates and sends the matching number key through
 * DeviceManager.keyControl when that object exists. It then runs the rating check and logs the
 * button name. The companion binding class attaches the click listeners.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.connectsdk.service.capability.KeyControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import ads.analytics.Analytics;

public class LgBottomTwoFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lg_bottom_two, container, false);
        return view;
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3,
            R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9,
            R.id.tv_0, R.id.ttx_mix, R.id.pre_ch})
    public void onViewClicked(View view) {
        // Being disconnected does not stop the method: after the optional popup it still vibrates,
        // tries the key and logs the press.
        if (!DeviceManager.isConnected()) {
            if (!MyApplication.isAdsEnabled)
                showConnectPopup();
        }

        vibrate(100);

        String btnName = "";
        // Each digit case pairs one view id with the same digit's key code; for example, tv_7
        // sends NUM_7 and logs "7".
        switch (view.getId()) {
            case R.id.tv_1:
                // A null keyControl skips the key, but the digit is still recorded and logged.
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_1, null);
                btnName = "1";
                break;
            case R.id.tv_2:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_2, null);
                btnName = "2";
                break;
            case R.id.tv_3:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_3, null);
                btnName = "3";
                break;
            case R.id.tv_4:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_4, null);
                btnName = "4";
                break;
            case R.id.tv_5:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_5, null);
                btnName = "5";
                break;
            case R.id.tv_6:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_6, null);
                btnName = "6";
                break;
            case R.id.tv_7:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_7, null);
                btnName = "7";
                break;
            case R.id.tv_8:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_8, null);
                btnName = "8";
                break;
            case R.id.tv_9:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_9, null);
                btnName = "9";
                break;
            case R.id.tv_0:
                if (DeviceManager.keyControl != null)
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_0, null);
                btnName = "0";
                break;
            // ttx_mix and pre_ch send no key; a press only vibrates, runs the rating check and is
            // logged.
            case R.id.ttx_mix:
                btnName = "ttx_mix";
                break;
            case R.id.pre_ch:
                btnName = "pre_ch";
                break;
            // An unlisted id returns before the rating check and analytics, though the vibration
            // has already run.
            default:
                return;
        }
        // Runs for all twelve bound ids, whether or not a TV is connected.
        checkRatePrompt();
        Analytics.logEvent("remote_btn_click", btnName);
    }
}
