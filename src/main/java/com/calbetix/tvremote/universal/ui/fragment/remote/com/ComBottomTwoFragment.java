/*
 * Handles the number pad and two extra keys of the remote. Every click runs the rate prompt, may
 * show the connect popup, and vibrates before the key is dispatched. Digits go to AndroidTvControl
 * when it is connected and this fragment is attached, and otherwise to DeviceManager's key control
 * if one exists. pre_ch and ttx_mix send nothing and only log. Each handled click logs one
 * remote_btn_click event labelled with its key.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.connectsdk.service.capability.KeyControl;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.analytics.Analytics;

public class ComBottomTwoFragment extends BaseFragment {


    /**
     * Adds nothing to the base setup; this panel binds no touch listeners of its own.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_0, R.id.pre_ch, R.id.ttx_mix})
    public void onViewClicked(View view) {
        // The connect popup here depends only on BaseActivity.advicePending being false and ads
        // being off, not on any connection state. It appears before the key is sent.
        checkRatePrompt();
        if (!BaseActivity.advicePending) {
            if (!MyApplication.isAdsEnabled) {
                showConnectPopup();
            }
        }
        vibrate(100);
        // Every handled case sets a label, and an unknown id returns before logging, so an empty
        // label is never logged.
        String str = "";
        switch (view.getId()) {
            // Neither connection path sends a key for these two buttons; they only vibrate and
            // log.
            case R.id.pre_ch:
                str = "pre_ch";
                break;
            case R.id.ttx_mix:
                str = "ttx_mix";
                break;
            case R.id.tv_0:
                str = "0";
                // AndroidTvControl takes consecutive codes: "0" sends 7 and each later digit adds
                // one, so "9" sends 16. The DeviceManager path sends the matching
                // KeyControl.KeyCode.NUM_ constant. With no AndroidTvControl connection and no key
                // control, the digit is only logged.
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(7);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_0, null);
                }

                break;
            case R.id.tv_1:
                str = "1";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(8);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_1, null);
                }
                break;
            case R.id.tv_2:
                str = "2";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(9);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_2, null);
                }
                break;
            case R.id.tv_3:
                str = "3";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(10);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_3, null);
                }

                break;
            case R.id.tv_4:
                str = "4";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(11);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_4, null);
                }
                break;
            case R.id.tv_5:
                str = "5";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(12);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_5, null);
                }
                break;
            case R.id.tv_6:
                str = "6";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(13);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_6, null);
                }

                break;
            case R.id.tv_7:
                str = "7";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(14);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_7, null);
                }
                break;
            case R.id.tv_8:
                str = "8";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(15);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_8, null);
                }

                break;
            case R.id.tv_9:
                str = "9";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(16);
                } else if (app.device.DeviceManager.keyControl != null) {
                    app.device.DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_9, null);
                }

                break;
            default:
                return;
        }
        // Logged after dispatch whether or not a key was actually sent.
        Analytics.logEvent("remote_btn_click", str);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedState) {
        // Inflated without attaching to the container, which the fragment manager handles.
        View view = inflater.inflate(R.layout.fragment_com_bottom_two, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; this fragment holds no subscription to release.
        super.onDestroyView();
    }
}
