/*
 * Application class that prepares the app at process start and holds app-wide static state.
 * attachBaseContext runs first, storing the application as appContext and bumping a launch
 * counter. onCreate then reconnects to the last remote IP, sets up storage, device discovery, TV
 * control, analytics and billing, and records IR hardware once per install. The static isWebOsTv,
 * isRokuDevice and isSamsungDevice helpers classify a ConnectableDevice from its service names, IP
 * address or model data, and return false for null input.
 */
package com.calbetix.tvremote.universal;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.billing.PurchaseRepository;
import app.billing.store.AugmentedSkuDetails;
import com.connectsdk.device.ConnectableDevice;
import com.selmevik.remote.android.tv.AndroidTvControl;
import app.ad.click.AdUnitIds;
import app.device.AnalyticsEvents;
import app.device.AppInitializer;
import app.device.DeviceManager;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import app.util.AppHelper;
import app.util.SettingsStore;
import app.util.ToastUtils;
import app.base.ErrorLogger;
import com.umeng.commonsdk.UMConfigure;

import ads.interstitial.AppContextHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

public class MyApplication extends AppContextHolder {

    public static AugmentedSkuDetails sharedPrefsConfig;
    public String rsaPublicKey = "YOUR_PLAY_LICENSE_KEY";

    /**
     * Arrays.asList gives a fixed-size list and Collections.singletonList an immutable one, so ids
     * cannot be added to either at runtime.
     */
    public static List<String> vipProductIds = Arrays.asList("quarterly_vip","yearly_vip");
    public static List<String> lifetimeProductIds = Collections.singletonList("lifetime_vip");

    public static Context appContext;
    public static int openCount = 0;
    public static String rateShowCountKey = "rate_show_count";
    public static boolean isDeviceConnected = false;
    public static boolean isAdsEnabled = false;
    public static boolean skipConnectPrompt = false;

    /**
     * Matches only when the connected service names equal the exact string webOS TV; null or empty
     * names give false.
     */
    public static boolean isWebOsTv(ConnectableDevice mSerrvice){
        boolean isWebTv = false;
        if (mSerrvice!=null) {
            String serviceName = mSerrvice.getConnectedServiceNames();
            if (serviceName!=null&&!serviceName.isEmpty()){
                if (serviceName.equals("webOS TV")) isWebTv = true;
            }
        }
        return isWebTv;
    }

    /**
     * Needs both a Roku service name and an IP equal to the one stored under
     * now_activity_remote_ip; with no stored IP the result is false even for a Roku device.
     */
    public static boolean isRokuDevice(ConnectableDevice mSerrvice) {
        String id = AppHelper.getString(appContext, "now_activity_remote_ip", "");
        boolean isRokuTv = false;
        if (mSerrvice != null) {
            String mDeviceType = mSerrvice.getConnectedServiceNames();
            if (mDeviceType != null && !mDeviceType.isEmpty()) {
                if (mDeviceType.equals("Roku") && !TextUtils.isEmpty(id) && id.equals(mSerrvice.getIpAddress())) {
                    isRokuTv = true;
                }
            }
        }
        return isRokuTv;
    }

    /**
     * Requires non-empty friendly and model names; then Samsung in the friendly name or UA in the
     * model name is enough, so a Samsung friendly name with an empty model name still gives false.
     */
    public static boolean isSamsungDevice(ConnectableDevice mSerrvice) {
        boolean isSamsungTv = false;
        if (mSerrvice != null) {
            String mFriendlyName = mSerrvice.getFriendlyName();
            String mModelName = mSerrvice.getModelName();
            if (mFriendlyName != null && mModelName != null && !mFriendlyName.isEmpty() && !mModelName.isEmpty()) {
                if (mFriendlyName.contains("Samsung") || mModelName.contains("UA")) {
                    isSamsungTv = true;
                }
            }
        }
        return isSamsungTv;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // appContext must be set before the SettingsStore calls below and before onCreate reads
        // it; the platform calls attachBaseContext ahead of onCreate.
        appContext = this;
        MultiDex.install(this);
        // Counts every process start: the first stored value is 0, so the first launch writes 1,
        // the second 2, and so on.
        int count = (int) SettingsStore.getValue(appContext, "connect_after_first", 0);
        SettingsStore.putValue(appContext,"connect_after_first",count+1);
    }

    /**
     * Setup initial app configuration
     */
    public final void setupPurchaseConfig() {
        PurchaseRepository.Builder builder = PurchaseRepository.builder();
        builder.setInAppSkus("quarterly_vip", "yearly_vip");
        builder.setSubscriptionSkus("lifetime_vip");
        builder.setPrimaryKey(rsaPublicKey);
        builder.build2(this);
    }

    @Override
    public void onCreate() {
        // Reads through appContext, already set in attachBaseContext; an empty string is passed on
        // when no IP was saved.
        String ip = AppHelper.getString(appContext, "now_activity_remote_ip", "");
        BaseFragment.connectToIp(ip);
        AppHelper.init(this, AdUnitIds.adSet6);

        AppInitializer.getInstance();
        AppInitializer.INSTANCE.initialize(this);

        super.onCreate();
        setupIrBlaster();

        //进行LitePal的相关配置
        LitePal.initialize(this);
        ToastUtils.setReplaceExisting(true);

        DeviceManager.getInstance().init(AppContextHolder.context);
        DeviceManager.getInstance().startReader(AppContextHolder.context);

        AndroidTvControl.init(getApplicationContext());
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "GP", UMConfigure.DEVICE_TYPE_PHONE, "");

        AppHelper.initDefaultBookmarks();
        setupPurchaseConfig();
        AppHelper.setErrorHandler(ErrorLogger.INSTANCE);
        BaseActivity.showAdvice();

    }

    public final void setupIrBlaster(){
        // 记录Ir功能
        boolean isFirstOpenApp = AppHelper.getBoolean(this, "first_open", true);
        if (isFirstOpenApp) {
            AppHelper.putBoolean(this, "first_open", false);

            ConsumerIrManager irManager = (ConsumerIrManager)getSystemService(CONSUMER_IR_SERVICE);
            if (irManager == null) return;

            if (irManager.hasIrEmitter()) {
                AnalyticsEvents.trackIrUser();
            } else {
                AnalyticsEvents.trackNoirUser();
            }
        }
    }
}
