/*
 * Entry screen for screen mirroring. onCreate logs analytics and uses
 * BaseFragment.shouldShowInterstitial to choose between the VIP badge and a native ad. It also
 * records whether an extra display is attached and registers WifiStateReceiver, which reports
 * Wi-Fi changes as KeyValue events on EventBus. eventMsg handles those events and "event_vip" by
 * toggling the warning row, the badge and the ad. The start button opens the system cast settings
 * or SubscribeActivity. onRestart compares the display state with the one recorded in onCreate and
 * logs one of four outcomes.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.ScreenNativeAdView;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.cache.AdEntry;
import app.ad.click.AdUnitIds;
import app.ad.click.ScreenAdCallback;
import app.model.KeyValue;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import common.util.ConnectionHelper;

import ads.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenActivity extends BaseActivity {

    @BindView(R.id.iv_screen_start_vip)
    public ImageView mStartVip;

    @BindView(R.id.ad_screen)
    public ScreenNativeAdView mNativeAdView;

    @BindView(R.id.ll_wifi_status)
    public LinearLayout mLlWifiStatus;

    public WifiStateReceiver wifiReceiver;

    public IntentFilter networkFilter;

    public boolean initialDisplayConnected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);

        Analytics.logEvent("cast_screen_mirroring_display");

        // advicePending alone chooses which network status value is logged.
        if (advicePending) {
            Analytics.logEvent("screen_mirroring_network_status", "network_connected");
        } else {
            Analytics.logEvent("screen_mirroring_network_status", "network_disconnected");
        }

        // Both checks use the same condition: when it is true the badge is hidden and no ad loads,
        // and when false the badge shows and an ad is requested.
        if (BaseFragment.shouldShowInterstitial()) {
            mStartVip.setVisibility(View.GONE);
        } else {
            mStartVip.setVisibility(View.VISIBLE);
        }
        if (!BaseFragment.shouldShowInterstitial()) {
            loadNativeAd();
        } else {
            mNativeAdView.setVisibility(View.GONE);
        }
        // A snapshot taken once here; onRestart compares against it.
        initialDisplayConnected = isExternalDisplayConnected();
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives only as long
        // as this screen.
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");//wifi连接上与断开
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");//wifi打开与关闭
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        wifiReceiver = new WifiStateReceiver();
        registerReceiver(wifiReceiver, networkFilter);
    }

    @OnClick(value = {R.id.aiv_screen_back, R.id.tv_screen_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_screen_back:
                onBackPressed();
                break;
            case R.id.tv_screen_start:
                Analytics.logEvent("screen_mirroring_start_click");
                // The settings intent is started only if some activity resolves it; the catch
                // covers a resolver that disappears before launch.
                if (BaseFragment.shouldShowInterstitial()) {
                    try {
                        Intent intentSetting = new Intent("android.settings.CAST_SETTINGS");
                        intentSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (intentSetting.resolveActivity(getPackageManager()) != null) {
                            startActivity(intentSetting);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Analytics.logEvent("premium_original", "mirror_start");
                    // When the condition is false, the start button leads to SubscribeActivity
                    // with page set to 1 instead of the cast settings.
                    Intent intent = new Intent(this, SubscribeActivity.class);
                    intent.putExtra("page", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        // An "event_vip" message hides both the ad and the badge for the rest of this screen's
        // life.
        if (keyValue.key.equals("event_vip")) {
            if(mNativeAdView!=null){
                mNativeAdView.setVisibility(View.GONE);
            }
            mStartVip.setVisibility(View.GONE);
        }

        if (keyValue.key.equals("wifi_state")) {
            // Any value other than "disconnected" counts as connected. Each such broadcast
            // requests a new ad when the condition is false and hides the warning row.
            if (keyValue.value.equals("disconnected")) {
                mLlWifiStatus.setVisibility(View.VISIBLE);
            } else {
                if (!BaseFragment.shouldShowInterstitial()) {
                    loadNativeAd();
                }
                mLlWifiStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The view gets this activity and the adSet3 loader before the load starts, so
     * ScreenAdCallback sees a prepared view.
     */
    public final void loadNativeAd() {
        if(mNativeAdView!=null){
            AdEntry adLoader = AdUnitIds.adSet3;
            mNativeAdView.activity = this;
            mNativeAdView.adLoader = adLoader;
            ConnectionHelper.loadNativeAd(this, adLoader, new ScreenAdCallback(mNativeAdView));
            // The listener is an empty implementation, so no native ad callbacks are acted on
            // here.
            mNativeAdView.setChannelNativeADListener(new ScreenNativeAdView.NativeAdListener() {});
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy; the loaded native ad, if any, is
        // destroyed afterward.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        super.onDestroy();
        if(mNativeAdView!=null){
            UnifiedNativeAd nativeAd = mNativeAdView.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        String event;
        // Maps the before and after display states to four strings. For example, no display at
        // creation and one attached now gives the success1 string.
        if(initialDisplayConnected){
            if (isExternalDisplayConnected()) {
                event = "success3_mirror页连上且设置页返回时连上";
            } else {
                event = "success2_mirror页连上且设置页返回时断开";
            }
        }else{
            if (isExternalDisplayConnected()) {
                event = "success1_mirror页断开且设置页返回连上";
            } else {
                event = "failed_mirror页断开且设置页返回时断开";
            }
        }
        Analytics.logEvent("screen_mirroring_connect_status",event);
    }

    public final boolean isExternalDisplayConnected() {
        // getDisplays includes the built-in display, so any count above one means an extra display
        // is attached.
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = displayManager.getDisplays();
        // 当 displays 数组大于 1 时，表示有两个或以上显示器已连接
        return displays.length > 1;
    }

    /**
     * Static, so it holds no reference to the activity and talks to it only through EventBus.
     */
    public static class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the Wi-Fi STATE_CHANGE action is handled; the other two registered actions fall
            // through without posting.
            if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {//wifi连接上与断开
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // States other than CONNECTED and DISCONNECTED post nothing, so transitional
                // states leave the warning row as it is.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    //wifi断开，或者关闭
                    EventBus.getDefault().post(new KeyValue("wifi_state", "disconnected"));
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    //wifi连接上了
                    EventBus.getDefault().post(new KeyValue("wifi_state", "connected"));
                }
            }
        }
    }
}
