/*
 * Base for the app's activities. Each instance is registered with EventBus for its lifetime,
 * prepares interstitial ads on creation according to a configured strategy, and styles the status
 * bar by ROM and Android version. It also provides the device-search popup, whose views are kept
 * in static fields so that refreshDeviceList and the wifi-state subscriber update the same
 * on-screen list. showSearchPopup must run first to fill those fields. connectAndroidTv links an
 * Android TV device through AndroidTvControl and announces the result as EventBus posts.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.config.ServiceDescription;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.selmevik.remote.android.tv.AndroidTvSystem;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteAdapter;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.umeng.analytics.MobclickAgent;

import common.util.ConnectionHelper;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.MediaBean;
import app.model.Marker;
import app.device.AnalyticsEvents;
import app.callbacks.ConnectionStatusUpdater;
import app.callbacks.DeviceItemClickListener;
import app.callbacks.PairingDialogShower;
import app.callbacks.PopupShower;
import app.util.AppHelper;
import app.util.SettingsStore;
import ads.cache.AdCache;
import ads.cache.AdEntry;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import ads.analytics.Analytics;
import g.q.a.a.d.StatusBarUtils;
import g.q.a.a.d.WindowAttachListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ads.interstitial.AppContextHolder;
import ads.interstitial.InterstitialManager;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Cleared on every refresh and handed to the adapter as its new data. It is static, so every
     * activity shares it.
     */
    public static final List<ConnectableDevice> connectableDevices = new ArrayList<>();
    public static boolean mediaPlaying = false;
    public static boolean slideshowPlaying = false;
    public static int lastStatus = -1;
    public static boolean adviceEnabled = true;
    public static boolean advicePending = false;
    public static boolean remoteTabVisible = false;
    public static List<MediaBean> channelList = new ArrayList<>();
    public static int selectedIndex = 0;
    public static ImageView refreshButton;
    public static ImageView tipIcon;
    public static ImageView failIcon;
    public static TextView failText;
    public static TextView tipText;
    public static LottieAnimationView loadingView;
    public static LinearLayout failLayout;
    public static RecyclerView deviceList;
    /**
     * Passed to each new RemoteAdapter that refreshDeviceList builds. It is static, so it outlives
     * any single activity.
     */
    public static List<ConnectableDevice> devices = new ArrayList<>();
    public static View testView;
    /**
     * Preference key under which showAdvice stores its chosen value of 1, 2 or 3.
     */
    public static String adviceAppKey = "current_advice_app";
    /**
     * Created on the first showSearchPopup call and reused after that, so its content view stays
     * the first inflated layout. onDestroy dismisses and clears it.
     */
    public PopupWindow popupWindow;
    /**
     * Holds the device whose connection asked for a PIN; it is set before checkMainActivityOnTop
     * runs.
     */
    public ConnectableDevice pendingDevice;
    /**
     * Set when a PIN was requested while MainActivity was not on top, so the pairing dialog was
     * not posted at that time.
     */
    public boolean mainNotOnTop = false;

    /**
     * Stores 1 unless the first checked package is installed. In that case it stores 2 if the
     * second package is missing, 3 if the second is present but the third is missing, and 1 when
     * all three are installed. It uses the application-wide context, so it needs no activity.
     */
    public static void showAdvice() {
        //remoteac.air.conditioner.remote.control.ac
        if (isAppInstalled(AppContextHolder.instance, "remoteac.air.conditioner.remote.control.ac")) {
            //com.volumebooster.bassboost.speaker
            if (!isAppInstalled(AppContextHolder.instance, "com.volumebooster.bassboost.speaker")) {
                SettingsStore.putValue(AppContextHolder.instance,adviceAppKey, 2);
                return;
            } else if (!isAppInstalled(AppContextHolder.instance, "soulapps.tv.cast.screen.mirroring.remote")) {
                SettingsStore.putValue(AppContextHolder.instance,adviceAppKey, 3);
                return;
            }
        }
        SettingsStore.putValue(AppContextHolder.instance,adviceAppKey, 1);
    }

    /**
     * Each call builds a fresh RemoteAdapter over devices, then replaces its data with the cleared
     * connectableDevices, starts discovery, and shows the loading view over the hidden list. It
     * needs showSearchPopup to have filled the static views first.
     */
    public void refreshDeviceList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        deviceList.setLayoutManager(layoutManager);
        RemoteAdapter adapter = new RemoteAdapter(devices);
        deviceList.setAdapter(adapter);
        testView.setVisibility(View.GONE);

        connectableDevices.clear();
        adapter.setNewData(connectableDevices);
        MainActivity.startDiscovery();

        deviceList.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.INVISIBLE);

        Analytics.logEvent("connect_searching_display");
        // Five seconds later, ConnectionStatusUpdater runs with this adapter on the calling
        // thread's looper. Each refresh schedules its own run.
        new Handler().postDelayed(new ConnectionStatusUpdater(BaseActivity.this, adapter), 5 * 1000);

        adapter.setOnItemClickListener(new DeviceItemClickListener(BaseActivity.this));
    }

    @SuppressLint("WrongConstant")
    public void showSearchPopup() {
        Analytics.logEvent("web_main_btn_click", "connect");
        if (BaseActivity.this.isFinishing()) {
            return;
        }
        // A new layout is inflated on every call, but only the first one becomes the popup's
        // content, because the window is built only once.
        View view = getLayoutInflater().inflate(R.layout.pop_search, null);
        if (null == popupWindow) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setAnimationStyle(R.style.add_new_style);
        // setSoftInputMode takes the whole mode, so this value replaces the STATE_UNCHANGED set
        // two lines earlier.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View contentView = popupWindow.getContentView();

        refreshButton = contentView.findViewById(R.id.refresh_device);
        tipIcon = contentView.findViewById(R.id.iv_tip);
        failIcon = contentView.findViewById(R.id.iv_fail);
        failText = contentView.findViewById(R.id.tv_fail);
        tipText = contentView.findViewById(R.id.tv_tip);

        loadingView = contentView.findViewById(R.id.iv_loading);
        failLayout = contentView.findViewById(R.id.ll_fail);
        deviceList = contentView.findViewById(R.id.rv_device);
        refreshButton.setVisibility(View.INVISIBLE);
        testView = contentView.findViewById(R.id.test_view);

        // With Wi-Fi, discovery starts. Without it, the list is hidden and the failure layout
        // shows the disconnected icon and texts.
        if (!BaseActivity.this.isFinishing() && ConnectionHelper.isWifiConnected(this)) {
            refreshDeviceList();


        } else {
            deviceList.setVisibility(View.INVISIBLE);
            AnalyticsEvents.trackConnectNoWifi();

            failLayout.setVisibility(View.VISIBLE);
            tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);

            failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
            failText.setText(R.string.wifi_disconnect);
            tipText.setText(R.string.net_tip);

        }

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshDeviceList();
            }
        });
        // The popup is shown from a posted runnable, after the current message finishes and every
        // view above has been set.
        new Handler().post(new PopupShower(BaseActivity.this, view));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue event) {
        // Reacts only while the popup is showing and its list exists. "disconnected" switches to
        // the failure layout; any other value resets the tip text and restarts discovery.
        if (event.key.equals("wifi_state")) {
            if (popupWindow != null && popupWindow.isShowing() && deviceList != null) {
                if (event.value.equals("disconnected")) {
                    AnalyticsEvents.trackConnectNoWifi();

                    failLayout.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.INVISIBLE);
                    loadingView.setVisibility(View.INVISIBLE);
                    tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
                    failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
                    failText.setText(R.string.wifi_disconnect);
                    tipText.setText(R.string.net_tip);

                } else {
                    tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
                    refreshDeviceList();
                }
            }
        }
    }

    /**
     * Reads the top activity of the most recent task, and a lookup that throws counts as not on
     * top. If MainActivity is on top, the pairing dialog is posted to the UI thread; otherwise
     * mainNotOnTop records that it was not shown.
     */
    public void checkMainActivityOnTop() {
        boolean isMainActivityOnTop = false;

        try {
            String className = MainActivity.class.getName();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            String topActivityName = (taskInfo != null && !taskInfo.isEmpty()) ? taskInfo.get(0).topActivity.getClassName() : "";
            isMainActivityOnTop = className.equals(topActivityName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isMainActivityOnTop) {
            runOnUiThread(new PairingDialogShower(this));
        } else {
            mainNotOnTop = true;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        AdManagerHolder.getInstance();
        // Classes in adClasses skip ads. For the rest, "auto" reloads the shared
        // interstitial if it has expired, "lot" preloads the entries registered for this class,
        // and any other strategy does nothing.
        if (!AdConfig.getInstance().adClasses.contains(getClass())) {
            String strategy = AdConfig.getInstance().getStrategy(getApplicationContext());
            switch (strategy) {
                case "auto":
                    InterstitialManager.getInstance();
                    InterstitialManager.INSTANCE.reloadIfExpired(getApplicationContext());
                    break;
                case "lot":
                    // Collects the ads registered for this activity and its linked classes and preloads them
                    AdCache cache = AdCache.getInstance();
                    WeakReference<Activity> weakActivity = new WeakReference<>(this);
                    if (weakActivity.get() != null) {
                        List<AdEntry> adEntries;
                        WeakReference<Activity> an2 = new WeakReference<>(weakActivity.get());
                        if (an2.get() != null) {
                            Activity activity = an2.get();
                            Class aClass = activity.getClass();
                            adEntries = new ArrayList<>();
                            // For a class that has entries, its own entries come first, followed
                            // by those of each class in its mapping set. A class with no entries
                            // gives an empty list, so nothing is preloaded.
                            if (cache.entriesByClass.containsKey(aClass)) {
                                adEntries.addAll(cache.entriesByClass.get(aClass));
                                Iterator it = cache.mappingsByClass.get(aClass).iterator();
                                while (it.hasNext()) {
                                    Class aClass2 = (Class) it.next();
                                    if (cache.entriesByClass.containsKey(aClass2)) {
                                        adEntries.addAll(cache.entriesByClass.get(aClass2));
                                    }
                                }
                            } else {
                                String message = "acty haven't set to preload list" + aClass;
                            }
                        } else {
                            adEntries = new ArrayList<>();
                        }
                        // Entries that report needsReload get status -1 before the whole list is
                        // passed to preloadAll.
                        Iterator<AdEntry> it2 = adEntries.iterator();
                        while (it2.hasNext()) {
                            AdEntry next2 = it2.next();
                            if (next2.needsReload()) {
                                next2.setStatus(-1);
                            }
                        }
                        cache.preloadAll(weakActivity.get(), adEntries);
                    }
                    break;
                default:
                    break;
            }
        }

        // Status bar styling depending on the ROM and the Android version
        String[] str = StatusBarUtils.boardList;

        Window window = this.getWindow();
        int version = android.os.Build.VERSION.SDK_INT;

        // Ends onCreate early, skipping every status bar change, when romBrand contains the
        // checked text and the API level is 25 or lower.
        if ((StatusBarUtils.romBrand.contains("essential") && version <= 25)) {
            return;
        }
        // From API 28 the style is applied at once if the decor view is attached, and otherwise
        // when it attaches.
        if (Build.VERSION.SDK_INT >= 28) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                if (ViewCompat.isAttachedToWindow(decorView)) {
                    StatusBarUtils.applyStatusBarStyle(window, decorView);
                } else {
                    decorView.addOnAttachStateChangeListener(new WindowAttachListener(window));
                }
            }
        }
        // A board listed in StatusBarUtils.boardList, or a ROM display string containing the
        // checked text, selects the translucent-status path.
        boolean newSysLightBar = false;
        String board = android.os.Build.BOARD;
        if (board != null) {
            for (String item : StatusBarUtils.boardList) {
                if (board.equals(item)) {
                    newSysLightBar = true;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(StatusBarUtils.romDisplay) && StatusBarUtils.romDisplay.contains("flyme")) {
            newSysLightBar = true;
        }
        // The translucent path is also taken when romVersion is set and the API level is below 23.
        if (newSysLightBar || (!TextUtils.isEmpty(StatusBarUtils.romVersion) && Build.VERSION.SDK_INT < 23)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // From API 23, most models get a transparent bar drawn by the window, and the method
            // returns. The two matched models, and API 21 to 22, fall through to 0x40000000, which
            // is black at alpha 0x40 = 64 of 255, about 25%.
            if (Build.VERSION.SDK_INT >= 21) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                if (Build.VERSION.SDK_INT >= 23) {
                    boolean isLightBarModeNew = Build.MODEL != null && (Build.MODEL.toLowerCase().contains("zuk z1") || Build.MODEL.toLowerCase().contains("zte c2016"));
                    if (!isLightBarModeNew) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                        return;
                    }
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0x40000000);
            }
        }
    }

    /**
     * Scans every installed package for an exact name match. An empty name or an empty package
     * list gives false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        if (uri.isEmpty()) return false;
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> info = pm.getInstalledPackages(0);
        if (info == null || info.isEmpty()) return false;
        for (int i = 0; i < info.size(); i++) {
            if (uri.equals(info.get(i).packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * Picks the "AndroidTV2" service when AndroidTvSystem reports a new Android TV, otherwise
     * "AndroidTV", and connects to that service's port. The listener is set before connect. On
     * success it records remoteType 3 and the is_google_tv flag, then posts a DeviceEvent with
     * brand "universal", which AlbumDetailActivity handles as its default case. Both success and
     * failure post a Marker.
     */
    public final void connectAndroidTv(final ConnectableDevice device) {
        if (device == null) return;

        boolean isNewAndroidTV = AndroidTvSystem.isNewAndroidTv(device.getConnectedServiceNames());
        ServiceDescription serviceConfig = device.getServiceByName(isNewAndroidTV ? "AndroidTV2" : "AndroidTV").getServiceDescription();
        int port = serviceConfig.getPort();

        AndroidTvControl.get().setListener(new AndroidTvControl.ConnectionListener() {
            @Override
            public void onPinRequested() {
                pendingDevice = device;
                checkMainActivityOnTop();
            }

            @Override
            public void onConnected() {
                AnalyticsEvents.trackOtherBrand();

                ChannelFragment.remoteType = 3;
                AppHelper.putBoolean(BaseActivity.this, "is_google_tv", true);
                AppHelper.putInt(BaseActivity.this, "now_activity_remote_index", ChannelFragment.remoteType);
                EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
                EventBus.getDefault().post(new Marker());
            }

            @Override
            public void onConnectionFailed() {
                EventBus.getDefault().post(new Marker());
            }
        });

        AndroidTvControl.get().connect(device.getIpAddress(), port, isNewAndroidTV);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onCreate, and the popup is dismissed so it does not
        // outlive the activity's window.
        EventBus.getDefault().unregister(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
