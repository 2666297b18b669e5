// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): discovery finds
// the stand-in TVs, each at its own address counted from the Java system property "connectsdk.host"
// (standin.TvAddresses: default 127.0.0.2 and on, this machine; empty finds none): an LG "webOS TV"
// (standin.WebOsStandIn, in memory), a "Roku" (HTTP 8060), an "AndroidTV2" (remote 6466, pairing 6467) and a
// Samsung (WebSocket 8001/8002). start() reports each to the listeners on the main looper.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.TvAddresses;
import standin.WebOsStandIn;

public class DiscoveryManager {
    public enum PairingLevel { ON }

    static DiscoveryManager instance;
    final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    final List<ConnectableDevice> devices = new ArrayList<>();

    public static void init(Context context) {
        getInstance();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) instance = new DiscoveryManager();
        return instance;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void registerDefaultDeviceTypes() {
    }

    public void setServiceIntegration(boolean enabled) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (devices.isEmpty() && TvAddresses.of(TvAddresses.LG) != null) {
            devices.add(new ConnectableDevice("standin-webos", TvAddresses.of(TvAddresses.LG), "LG webOS TV OLED55C1", "OLED55C1PLB", "webOS TV", 3000, new WebOsStandIn()));
            devices.add(new ConnectableDevice("standin-roku", TvAddresses.of(TvAddresses.ROKU), "Roku Ultra", "4800X", "Roku", 8060, null));
            devices.add(new ConnectableDevice("standin-androidtv", TvAddresses.of(TvAddresses.ANDROID_TV), "Android TV", "SHIELD Android TV", "AndroidTV2", 6466, null));
            devices.add(new ConnectableDevice("standin-samsung", TvAddresses.of(TvAddresses.SAMSUNG), "[TV] Samsung Q60 Series (55)", "QE55Q60TAU", "DLNA", 8001, null));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectableDevice device : devices) {
                for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
            }
        });
    }

    public void stop() {
    }

    public void onDestroy() {
        stop();
    }
}
