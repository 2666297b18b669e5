/*
 * Shows the launch screen while it starts TV discovery and ad setup, then moves on to MainActivity
 * through a delayed strategy task, a countdown timer or the continue button. onCreate registers
 * this activity with the shared DiscoveryManager before starting it, so onDeviceAdded and
 * onDeviceRemoved keep discoveredDevices current while the screen lives. onDestroy undoes both
 * steps. The strategy task and the countdown timer each receive this activity, and the progress
 * bar is sized to the same timeout that the timer is given.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;
import com.google.android.gms.ads.MobileAds;

import ads.cache.AdEntry;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import ads.interstitial.flow.StrategyMode;
import ads.interstitial.flow.StrategyRunnable;
import ads.analytics.Analytics;
import app.callbacks.SplashContinueCallback;
import app.callbacks.SplashCountDownTimer;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashActivity extends BaseActivity implements DiscoveryManagerListener {

    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.tv_continue)
    public TextView tvContinue;
    /**
     * Holds only devices that passed the filters in onDeviceAdded; it is emptied in onDestroy.
     */
    public final List<ConnectableDevice> discoveredDevices = new ArrayList<>();
    public DiscoveryManager discoveryManager;
    /**
     * Length of the splash wait in milliseconds, used both as the progress bar maximum and as the
     * countdown timer length.
     */
    public int timeoutMillis = 6000;
    public boolean isReady = false;

    public boolean isPaused;

    public TvDeviceDialog tvDeviceDialog;

    public static List<Class> targetActivities = Collections.singletonList(MainActivity.class);

    public static List<AdEntry> pendingItems = Collections.emptyList();

    @OnClick({R.id.tv_continue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                Analytics.logEvent("splash_continue_click");
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies when the window is
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding needs the layout set on the previous line, because required views that are
        // missing make binding throw.
        ButterKnife.bind(this);
        discoveryManager = DiscoveryManager.getInstance();
        // The listener is added before start so that devices found at once are not missed.
        discoveryManager.addListener(this);
        discoveryManager.start();
        MobileAds.initialize(this);
        AdManagerHolder.getInstance();

        SplashContinueCallback continueCallback = new SplashContinueCallback(this);
        AdConfig adConfig = AdConfig.getInstance();
        // Wait longer when the A/B test value has not been stored yet
        int delayMillis = adConfig.mode == StrategyMode.AB_TEST
                && AppHelper.getString(this, adConfig.typeKey, "").isEmpty() ? 3000 : 0;
        // The task waits 3000 ms only in A/B test mode with an empty stored value for typeKey;
        // otherwise it runs on the next handler turn.
        adConfig.handler.postDelayed(new StrategyRunnable(adConfig, this, continueCallback), delayMillis);
        Analytics.logEvent("splash_loading_display");
        progressBar.setMax(timeoutMillis);
        new SplashCountDownTimer(SplashActivity.this, timeoutMillis, 5L).start();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        discoveredDevices.clear();
        if (discoveryManager != null) {
            // The listener is removed before the manager is destroyed so that no discovery
            // callback reaches this finished activity.
            discoveryManager.removeListener(this);
            discoveryManager.onDestroy();
        }
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        String deviceName = device.getFriendlyName();
        String deviceModeName = device.getModelName();
        String deviceConnectedServiceNames = device.getConnectedServiceNames();
        String deviceServiceId = device.getServiceId();
        if (deviceServiceId == null || TextUtils.isEmpty(deviceServiceId)) {
            return;
        }
        if (deviceServiceId.toLowerCase().contains("air") || deviceServiceId.toLowerCase().contains("dial")) {
            return;
        }
        if (device.getFriendlyName() == null || TextUtils.isEmpty(device.getFriendlyName())) {
            return;
        }
        if (device.getModelName() == null || TextUtils.isEmpty(device.getModelName())) {
            return;
        }
        if (device.getConnectedServiceNames() == null || TextUtils.isEmpty(device.getConnectedServiceNames())) {
            return;
        }
        // Lower-casing happens only after the null checks above, so these calls never run on null.
        deviceName = deviceName.toLowerCase();
        deviceModeName = deviceModeName.toLowerCase();
        deviceConnectedServiceNames = deviceConnectedServiceNames.toLowerCase();
        if (deviceName.contains("lg") || deviceModeName.contains("lg") || deviceConnectedServiceNames.contains("lg")) {
            if (deviceConnectedServiceNames.contains("dlna")) {
                return;
            }
        }
        String serviceId = device.getServiceId();

        String name = device.getFriendlyName();
        discoveredDevices.add(device);
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        // List.remove matches by equals; a device that was filtered out was never added, so
        // nothing changes.
        discoveredDevices.remove(device);

    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

    }
}
