/*
 * Hosts the app's four tabs (remote, channel, cast, settings) behind a bottom navigation bar and
 * keeps the shared connectableDevices list filled from Connect SDK discovery. Tab taps go through
 * navigationListener, which either calls switchFragment at once or, on some selections, shows a
 * loading dialog and an ad first and switches once the ad closes. Wi-Fi broadcasts reach
 * wifiReceiver, which reposts them as EventBus KeyValue messages that eventMsg handles on the main
 * thread. onCreate builds the tabs and starts discovery, and onDestroy undoes the receiver, the
 * discovery listener and the dialog.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.CastFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;
import com.calbetix.tvremote.universal.ui.fragment.SettingFragment;

import app.billing.PurchaseRepository;
import app.billing.SkuListObserver;
import app.billing.store.listener.MessageListener;
import app.callbacks.ConsumeLongClickListener;
import app.callbacks.ConsumeLongClickListener2;
import app.callbacks.ConsumeLongClickListener3;
import app.callbacks.ConsumeLongClickListener4;
import app.callbacks.MainPurchaseCallback;
import app.ad.click.AdUnitIds;
import app.util.AppHelper;
import app.util.SettingsStore;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.ui.dialog.LoadingDialog;
import app.model.KeyValue;
import common.util.ConnectionHelper;
import roku.session.ConnectSession;
import ads.analytics.Analytics;
import ads.cache.AdCache;
import ads.cache.AdEntry;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import ads.listener.AdShowListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MessageListener {
    /**
     * Immutable one-element list; add or remove on it throws UnsupportedOperationException.
     */
    public static List<Class> activityClasses = Collections.singletonList(MainActivity.class);
    /**
     * Index into fragments (0 remote, 1 channel, 2 cast, 3 settings); static, so it is shared by
     * every instance and set by switchFragment and onCreate.
     */
    public static int currentTab;
    /**
     * Set by startDiscovery and cleared in onDestroy; it holds the DiscoveryManager singleton
     * while discovery runs.
     */
    public static DiscoveryManager discoveryManager = null;
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws.
     */
    public static List<AdEntry> adPlacements = Arrays.asList(AdUnitIds.adSet7, AdUnitIds.adSet8, AdUnitIds.adSet9, AdUnitIds.adSet12);
    /**
     * Static and shared, so it outlives any one activity; it filters found devices into
     * connectableDevices, which is the list getSortedDevices reads.
     */
    public static final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
            // A device with no service id is skipped, which also keeps the toLowerCase calls below
            // from running on null.
            if (device.getServiceId() == null) {
                return;
            }
            // Matching is by case-insensitive substring, so an id such as "DIAL" or "AirPlay" is
            // dropped.
            if ((device.getServiceId().toLowerCase().contains("air") || device.getServiceId().toLowerCase().contains("dial"))) {
                return;
            }
            String friendlyName = device.getFriendlyName();
            String modelName = device.getModelName();
            String serviceNames = device.getConnectedServiceNames();
            // Both friendly name and service names must be non-empty; model name may be null,
            // hence the null checks below.
            if (TextUtils.isEmpty(friendlyName) || TextUtils.isEmpty(serviceNames)) {
                return;
            }
            // A device counts as this brand if "lg" appears anywhere in its friendly name, model
            // or service names; such a device is dropped when its services mention DLNA or DIAL.
            if (friendlyName.toLowerCase().contains("lg") || (modelName != null && modelName.toLowerCase().contains("lg"))
                    || serviceNames.toLowerCase().contains("lg")) {
                if (serviceNames.toLowerCase().contains("dlna") || serviceNames.toLowerCase().contains("dial")) {
                    return;
                }
            }

            // Dropped when the service names contain "google" and either the friendly name or
            // model contains "google" or the service names contain "lg".
            if (friendlyName.toLowerCase().contains("google") || (modelName != null && modelName.toLowerCase().contains("google"))
                    || serviceNames.toLowerCase().contains("lg")) {
                if (serviceNames.toLowerCase().contains("google") || serviceNames.toLowerCase().contains("google")) {
                    return;
                }
            }
            serviceNames = device.getConnectedServiceNames();
            // Dedupes by getId with a linear scan; the first instance found is kept and later ones
            // with the same id are ignored.
            for (ConnectableDevice device1 : connectableDevices) {
                if (device1.getId().equals(device.getId())) {
                    return;
                }
            }
            device.getFriendlyName();
            connectableDevices.add(device);
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
            // Uses List.remove(Object), so the entry is matched by equals on the device passed in.
            connectableDevices.remove(device);
        }

        // Updates and discovery failures are ignored; the list only changes on add, remove or an
        // explicit clear.
        @Override
        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        }
    };
    public BottomNavigationView bottomNavigation;
    public LoadingDialog loadingDialog;
    /**
     * Order sets the tab numbers used by navigationListener, switchFragment and the "T0" to "T3"
     * tags.
     */
    public Fragment[] fragments;
    /**
     * Image inside the badge view added to the second navigation item in onCreate; its visibility
     * follows BaseFragment.shouldShowInterstitial() and the "event_vip" message.
     */
    public AppCompatImageView vipBadge;
    /**
     * Counts handled selections; it goes up after every recognized item, whatever branch ran.
     * Example: at values 3, 14 and 25, 3 % 11 == 3 and 14 % 11 == 3, so those selections take the
     * ad branch.
     */
    public int selectCount = 0;
    /**
     * 监听网络变化广播
     */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                return;
            }
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // States other than DISCONNECTED and CONNECTED, such as CONNECTING, post nothing.
            if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                // The shared session is cleared before the event is posted, so any subscriber that
                // runs next already sees no client.
                BaseFragment.remoteClient = null;
                EventBus.getDefault().post(new KeyValue("wifi_state", "disconnected"));
            } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                EventBus.getDefault().post(new KeyValue("wifi_state", "connected"));
            }
        }
    };
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new
            BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // Captured before any switch, for the immediate paths. The delayed ad paths
                    // read currentTab again when the ad closes, because the tab may change during
                    // the one-second wait or while the ad is on screen.
                    int previousTab = currentTab;
                    Handler handler;
                    // Non-premium users see an interstitial on every 11th selection, starting with the 4th
                    switch (item.getItemId()) {
                        case R.id.navigation_setting:
                            // When this returns true the tab switches at once with no dialog or
                            // ad; selectCount is still incremented below.
                            if (BaseFragment.shouldShowInterstitial()) {
                                if (previousTab != 3) {
                                    switchFragment(MainActivity.this, previousTab, 3);
                                }
                            } else if (selectCount % 11 == 3) {
                                // The dialog covers the one-second wait before the ad. The Handler
                                // is bound to the current thread's looper, which here is the main
                                // thread that delivers selection events.
                                loadingDialog.show();
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        AdManagerHolder.getInstance();
                                        AdConfig.getInstance().showAd(MainActivity.this, AdUnitIds.adSet8, new AdShowListener() {
                                            @Override
                                            public void onAdClosed() {
                                                // Compares with currentTab at close time, so a tab
                                                // reached meanwhile is not hidden by mistake.
                                                if (currentTab != 3) {
                                                    switchFragment(MainActivity.this, currentTab, 3);
                                                }
                                            }
                                        });
                                    }
                                }, 1000);
                            } else {
                                if (previousTab != 3) {
                                    switchFragment(MainActivity.this, previousTab, 3);
                                }
                            }
                            // Falling through to selectCount++ and returning true marks the item
                            // selected in the bar even though, on the ad path, the fragment only
                            // changes after the ad closes.
                            break;
                        case R.id.navigation_cast:
                            if (BaseFragment.shouldShowInterstitial()) {
                                if (previousTab != 2) {
                                    switchFragment(MainActivity.this, previousTab, 2);
                                }
                            } else if (selectCount % 11 == 3) {
                                loadingDialog.show();
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        AdManagerHolder.getInstance();
                                        AdConfig.getInstance().showAd(MainActivity.this, AdUnitIds.adSet8, new AdShowListener() {
                                            @Override
                                            public void onAdClosed() {
                                                if (currentTab != 2) {
                                                    switchFragment(MainActivity.this, currentTab, 2);
                                                }
                                            }
                                        });
                                    }
                                }, 1000);
                            } else {
                                if (previousTab != 2) {
                                    switchFragment(MainActivity.this, previousTab, 2);
                                }
                            }
                            break;
                        case R.id.navigation_channel:
                            if (BaseFragment.shouldShowInterstitial()) {
                                if (previousTab != 1) {
                                    switchFragment(MainActivity.this, previousTab, 1);
                                }
                            } else if (selectCount % 11 == 3) {
                                loadingDialog.show();
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        AdManagerHolder.getInstance();
                                        AdConfig.getInstance().showAd(MainActivity.this, AdUnitIds.adSet8, new AdShowListener() {
                                            @Override
                                            public void onAdClosed() {
                                                // Unlike the other tabs there is no same-tab check.
                                                // If the channel tab is already current,
                                                // switchFragment hides and shows the same fragment
                                                // in one transaction, so it stays visible.
                                                switchFragment(MainActivity.this, currentTab, 1);
                                            }
                                        });
                                    }
                                }, 1000);
                            } else {
                                switchFragment(MainActivity.this, currentTab, 1);
                            }
                            break;
                        case R.id.navigation_remote:
                            if (BaseFragment.shouldShowInterstitial()) {
                                if (previousTab != 0) {
                                    // Logged only on the immediate path; the ad and plain paths to
                                    // the remote tab log nothing.
                                    Analytics.logEvent("remote_display");
                                    switchFragment(MainActivity.this, previousTab, 0);
                                }
                            } else if (selectCount % 11 == 3) {
                                loadingDialog.show();
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        AdManagerHolder.getInstance();
                                        AdConfig.getInstance().showAd(MainActivity.this, AdUnitIds.adSet8, new AdShowListener() {
                                            @Override
                                            public void onAdClosed() {
                                                if (currentTab != 0) {
                                                    switchFragment(MainActivity.this, currentTab, 0);
                                                }
                                            }
                                        });
                                    }
                                }, 1000);
                            } else {
                                if (previousTab != 0) {
                                    switchFragment(MainActivity.this, previousTab, 0);
                                }
                            }
                            break;
                        default:
                            // Unknown items are not selected and selectCount is left unchanged.
                            return false;
                    }
                    selectCount++;
                    return true;
                }
            };

    /**
     * Hides the previous tab, attaches the new one if it is not yet added, shows it and records it
     * in currentTab. commitAllowingStateLoss lets it run even after state is saved, for example
     * from an ad-close callback while the activity is paused, without throwing.
     */
    public static void switchFragment(MainActivity activity, int previousTab, int newTab) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(activity.fragments[previousTab]);
        if (!activity.fragments[newTab].isAdded()) {
            // The remove commit is queued before the main transaction, so it runs first and the
            // fragment is then added cleanly under tag "T" plus its index.
            FragmentTransaction removeTransaction = activity.getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(activity.fragments[newTab]);
            removeTransaction.commitAllowingStateLoss();
            transaction.add(R.id.nav_fragment_activity_main, activity.fragments[newTab], "T" + newTab);
        }
        transaction.show(activity.fragments[newTab]).commitAllowingStateLoss();
        // Updated right away even though commits run later, so the next tap already reads the new
        // tab.
        currentTab = newTab;
    }

    /**
     * Builds a new list in which devices of the currently connected type come first, keeping
     * discovery order within each group; connectableDevices itself is not changed. Example: [Roku
     * A, Samsung B, Roku C] with remoteType 2 and a saved last IP gives [Roku A, Roku C, Samsung
     * B].
     */
    public static List<ConnectableDevice> getSortedDevices() {
        List<ConnectableDevice> devices = connectableDevices;
        int size = devices.size();
        ConnectSession remoteClient = BaseFragment.remoteClient;
        List<ConnectableDevice> dList = new ArrayList<>();
        List<ConnectableDevice> otherList = new ArrayList<>();
        // The default "" means no Roku connection is remembered, so no Roku device is moved
        // forward.
        String lastIp = AppHelper.getString(MyApplication.appContext, "last_connect_ip", "");
        for (ConnectableDevice sortedDevice : devices) {
            // Type 3 pairs with DeviceManager.isConnected() and webOS, type 1 with
            // BaseFragment.isConnected() and Samsung, and type 2 with a saved IP and Roku; any
            // other remoteType leaves every device in otherList.
            if ((DeviceManager.isConnected() && ChannelFragment.remoteType == 3 &&
                    MyApplication.isWebOsTv(sortedDevice)) || (BaseFragment.isConnected() && ChannelFragment.remoteType == 1 &&
                    MyApplication.isSamsungDevice(sortedDevice)) || (!TextUtils.isEmpty(lastIp)
                    && ChannelFragment.remoteType == 2 && MyApplication.isRokuDevice(
                    sortedDevice))) {
                dList.add(sortedDevice);
            } else {
                otherList.add(sortedDevice);
            }
        }
        dList.addAll(otherList);
        return dList;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue msg) {
        switch (msg.key) {
            case "wifi_state":
                if (msg.value.equals("disconnected")) {
                    advicePending = false;
                    if (BaseFragment.remoteClient != null) {
                    }
                    if (deviceList != null) {
                        deviceList.setVisibility(View.INVISIBLE);
                    }
                    // On disconnect the Android TV link is closed, the connected flag is reset and
                    // stale devices are dropped, so the list starts empty once Wi-Fi returns.
                    AndroidTvControl.get().disconnect();
                    MyApplication.isDeviceConnected = false;
                    connectableDevices.clear();
                } else {
                    if (deviceList != null) {
                        deviceList.setVisibility(View.VISIBLE);
                    }
                    // Cleared on reconnect as well, so the list is rebuilt from scratch rather
                    // than mixed with devices from before the drop.
                    connectableDevices.clear();
                    if (BaseFragment.remoteClient != null) {
                    }
                    advicePending = true;
                    // Acts only when the popup exists but is not showing; with no popup nothing is
                    // refreshed or shown.
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        // The broadcast said CONNECTED, but ConnectionHelper is checked again. If
                        // it finds no Wi-Fi, the no-Wi-Fi failure state is shown instead of a
                        // refresh.
                        if (ConnectionHelper.isWifiConnected(this)) {
                            refreshDeviceList();
                        }else {
                            AnalyticsEvents.trackConnectNoWifi();
                            // failLayout and the icon and text views are used only when
                            // loadingView exists, which is the single null check here.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.INVISIBLE);
                                failLayout.setVisibility(View.VISIBLE);
                                tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
                                failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
                                failText.setText(R.string.wifi_disconnect);
                                tipText.setText(R.string.net_tip);
                            }
                        }
                    }
                }
                break;
            case "event_vip":
                if (vipBadge != null) {
                    vipBadge.setVisibility(View.GONE);
                }
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver registered here is unregistered in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(wifiReceiver, intentFilter);
        int colorId = Color.parseColor("#232329");
        // Status bar colouring needs API 21 or above; older devices keep the theme's status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window mWindow = getWindow();
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(colorId);
        }
        bottomNavigation = findViewById(R.id.nav_view);
        // A null tint list keeps each icon's own colours instead of the bar's tint.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.findViewById(R.id.navigation_remote).setOnLongClickListener(ConsumeLongClickListener4.INSTANCE);
        bottomNavigation.findViewById(R.id.navigation_channel).setOnLongClickListener(ConsumeLongClickListener2.INSTANCE);
        bottomNavigation.findViewById(R.id.navigation_cast).setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        bottomNavigation.findViewById(R.id.navigation_setting).setOnLongClickListener(ConsumeLongClickListener3.INSTANCE);
        // Relies on the bar's first child being its menu view; child 1 is the second item view,
        // which receives the badge layout.
        BottomNavigationMenuView bottomNavigationView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView item = (BottomNavigationItemView) bottomNavigationView.getChildAt(1);
        View badge = LayoutInflater.from(this).inflate(R.layout.menu_main_vip_badge, bottomNavigationView, false);
        item.addView(badge);
        vipBadge = badge.findViewById(R.id.img_vip_badge);
        RemoteFragment remoteFragment = new RemoteFragment();
        Bundle args = new Bundle();
        remoteFragment.setArguments(args);
        ChannelFragment channelFragment = new ChannelFragment();
        Bundle args2 = new Bundle();
        channelFragment.setArguments(args2);
        CastFragment castFragment = new CastFragment();
        Bundle args3 = new Bundle();
        castFragment.setArguments(args3);
        SettingFragment fragment4 = new SettingFragment();
        Bundle args4 = new Bundle();
        fragment4.setArguments(args4);
        // Array order fixes tab numbers 0 to 3; each fragment gets an empty arguments Bundle.
        fragments = new Fragment[]{remoteFragment, channelFragment, castFragment, fragment4};
        currentTab = 0;
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
        // All four are added with tags, then replace on the same container, in the same
        // transaction, leaves only fragments[0] attached. The other tabs are therefore attached
        // later through switchFragment's isAdded branch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.nav_fragment_activity_main, fragments[0], "T0");
        transaction.add(R.id.nav_fragment_activity_main, fragments[1], "T1");
        transaction.add(R.id.nav_fragment_activity_main, fragments[2], "T2");
        transaction.add(R.id.nav_fragment_activity_main, fragments[3], "T3");
        transaction.replace(R.id.nav_fragment_activity_main, fragments[0]).show(fragments[0]).commit();
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Selecting the item in code runs navigationListener. selectCount is still 0 at this
        // point, so this selection never takes the branch that needs loadingDialog, which is
        // created further down.
        bottomNavigation.setSelectedItemId(R.id.navigation_remote);
        // The badge is shown when shouldShowInterstitial() is false and hidden otherwise.
        if (!BaseFragment.shouldShowInterstitial()) {
            if (vipBadge != null)
                vipBadge.setVisibility(View.VISIBLE);
        } else {
            if (vipBadge != null)
                vipBadge.setVisibility(View.GONE);
        }
        // Stored defaults are 1 and false. The subscription screen opens with page 1 only when
        // shouldShowInterstitial() is false, the stored value is 2 and the flag is true.
        int connect = (int) SettingsStore.getValue(MyApplication.appContext, "connect_after_first", 1);
        boolean userFirstConnect = (boolean) SettingsStore.getValue(MyApplication.appContext, "user_first_connect", false);
        if (!BaseFragment.shouldShowInterstitial() && connect == 2 && userFirstConnect) {
            Analytics.logEvent("premium_original", "splash");
            Intent intent = new Intent(this, SubscribeActivity.class);
            intent.putExtra("page", 1);
            startActivity(intent);
        }
        AdCache.getInstance().show(this, AppHelper.config, null);
        loadingDialog = LoadingDialog.create(this);
        startDiscovery();
        PurchaseRepository purchaseRepository = PurchaseRepository.getInstance();
        MainPurchaseCallback purchaseCallback = new MainPurchaseCallback(this);
        // Observes in-app SKU details with this activity as lifecycle owner; results go to
        // MainPurchaseCallback through SkuListObserver.
        purchaseRepository.observeAugmentedSkuDetails(purchaseRepository.billingManager.inAppSkus, this, "inapp",
                new SkuListObserver(purchaseCallback));
        AdManagerHolder.getInstance();
        AdConfig.getInstance().canShowAd(this, AdUnitIds.adSet6);
    }

    @Override
    public void onDestroy() {
        // wifiReceiver is final and set at construction, so this check always passes and the
        // receiver from onCreate is unregistered.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        AndroidTvControl.get().disconnect();
        super.onDestroy();
        adviceEnabled = false;
        if (null != discoveryManager) {
            discoveryManager.stop();
            // The manager is a singleton and the listener is static, so the listener must be
            // removed here or the singleton keeps calling it after this activity is gone.
            discoveryManager.removeListener(discoveryListener);
            discoveryManager = null;
        }
        // Dismissed so a showing dialog does not outlive its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Static restart of discovery: clears the list, detaches the listener, then attaches it again
     * to the singleton and starts it. Because getInstance returns the same manager, removing first
     * keeps the listener from being registered twice.
     */
    public static void startDiscovery() {
        connectableDevices.clear();
        if (null != discoveryManager) {
            discoveryManager.removeListener(discoveryListener);
            discoveryManager = null;
        }
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.addListener(discoveryListener);
        discoveryManager.start();
    }

    /**
     * Drops the popup reference and finishes instead of taking the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        finish();
    }

    /**
     * adviceEnabled is true from onRestart and onResume until onStop or onDestroy sets it false.
     * Here the top check runs whenever mainNotOnTop is set.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        adviceEnabled = true;
        if (mainNotOnTop) {
            mainNotOnTop = false;
            checkMainActivityOnTop();
        }
    }

    /**
     * Unlike onRestart, the top check here also requires shouldShowInterstitial() to be true.
     */
    @Override
    public void onResume() {
        adviceEnabled = true;
        super.onResume();
        if (BaseFragment.shouldShowInterstitial() && mainNotOnTop) {
            mainNotOnTop = false;
            checkMainActivityOnTop();
        }
    }

    /**
     * Sets adviceEnabled back to false once the activity is no longer visible, pairing with the
     * true set in onRestart and onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        adviceEnabled = false;
    }
}
