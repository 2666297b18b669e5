package com.calbetix.tvremote.universal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import standin.AndroidTvStandIn;
import standin.RokuStandIn;
import standin.SamsungStandIn;
import standin.TvAddresses;
import standin.WebOsStandIn;

/** Shared by the tests and the start command: stand-in TVs, Wi-Fi, waiting, finding and connecting a TV. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in TVs (once) and points Connect SDK discovery at them, on this machine (TvAddresses). */
    public static void startTvs() {
        if (System.getProperty("connectsdk.host") == null) System.setProperty("connectsdk.host", TvAddresses.DEFAULT_HOST);
        RokuStandIn.start();
        SamsungStandIn.start();
        AndroidTvStandIn.start();
    }

    /**
     * Turns Wi-Fi on or off as the phone does: ConnectivityManager, WifiManager's address (127.0.0.1, this machine,
     * while on) and the sticky STATE_CHANGE broadcast.
     */
    public static void wifi(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(cm).setActiveNetworkInfo(info);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        if (on) shadowOf(connection).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connection);
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }

    /** Runs the main looper (its clock too) in small steps until cond holds or timeoutMs of real time pass. */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the main looper over ms of its clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The TV that Connect SDK discovery finds with this service name ("webOS TV", "Roku", "AndroidTV2", "DLNA" = Samsung). */
    public static ConnectableDevice found(String serviceName) {
        List<ConnectableDevice> found = new ArrayList<>();
        DiscoveryManagerListener listener = new DiscoveryManagerListener() {
            public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                if (serviceName.equals(device.getConnectedServiceNames())) found.add(device);
            }

            public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
            }

            public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
            }

            public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
            }
        };
        DiscoveryManager.getInstance().addListener(listener);
        DiscoveryManager.getInstance().start();
        waitFor(() -> !found.isEmpty(), 2000);
        DiscoveryManager.getInstance().removeListener(listener);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Puts back the app's static state as a fresh process has it (tests share one JVM; Robolectric renews only the
     * Application): TV links, discovery and EventBus subscribers of earlier tests' screens, popups, flags.
     */
    public static void reset() {
        idle(500); // ButterKnife's click flag and other posts of the test that ends
        if (BaseFragment.searchPopup != null) BaseFragment.searchPopup.dismiss();
        BaseFragment.searchPopup = null;
        BaseFragment.remoteClient = null;
        DeviceManager.setDevice(null);
        DeviceManager.deviceIp = null;
        DeviceManager.ready = DeviceManager.progressActive = false;
        AndroidTvControl.get().disconnect();
        if (SamsungRemoteConnector.socket != null) SamsungRemoteConnector.socket.close();
        SamsungRemoteConnector.socket = null;
        ChannelFragment.remoteType = 3;
        System.clearProperty("connectsdk.host"); // startTvs() sets it again
        MyApplication.sharedPrefsConfig = null;
        MyApplication.openCount = 0;
        MyApplication.isDeviceConnected = MyApplication.skipConnectPrompt = false;
        TvDeviceDialog.deviceSelected = false;
        MainActivity.discoveryManager = null;
        BaseActivity.mediaPlaying = BaseActivity.slideshowPlaying = BaseActivity.advicePending = BaseActivity.remoteTabVisible = false;
        BaseActivity.adviceEnabled = true;
        BaseActivity.devices.clear();
        try {
            setStatic(DiscoveryManager.class, "instance", null);
            setStatic(EventBus.class, "defaultInstance", null);
            setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.android.billingclient.api.BillingClient.testPurchases.clear();
        RokuStandIn.keys.clear();
        SamsungStandIn.keys.clear();
        AndroidTvStandIn.keys.clear();
        WebOsStandIn.reset();
    }

    static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The app's process ends and starts again at MainActivity: new static state, the same settings and files, the TVs on. */
    public static void restart(ActivityController<MainActivity> running) {
        running.pause().stop().destroy();
        reset();
        startTvs();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Connects the found TV with this service name the way a tap in a tab's connect popup ends (BaseFragment.connectDevice). */
    public static ConnectableDevice connect(BaseFragment fragment, String serviceName) {
        ConnectableDevice device = found(serviceName);
        fragment.connectDevice(device);
        idle(1500);
        return device;
    }
}
