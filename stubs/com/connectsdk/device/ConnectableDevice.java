// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a TV found by
// DiscoveryManager with one service. connect() reports ready (or failed, for a webOS stand-in that is not
// reachable) to the listeners on the main looper, except for an Android TV, which it leaves alone; getCapability
// hands out the service's capabilities, which only the webOS stand-in TV (standin.WebOsStandIn) has: the other TVs
// are driven by the app's own clients.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.WebOsStandIn;

public class ConnectableDevice {
    final String id, ipAddress, friendlyName, modelName, serviceName;
    final DeviceService service;
    final Object capabilities;
    final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    boolean connected;

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String modelName, String serviceName, int port, Object capabilities) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.serviceName = serviceName;
        this.service = new DeviceService(new ServiceDescription(port));
        this.capabilities = capabilities;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getServiceId() {
        return serviceName;
    }

    public String getConnectedServiceNames() {
        return serviceName;
    }

    public DeviceService getServiceByName(String name) {
        return serviceName.equals(name) ? service : null;
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        // No Connect SDK service controls an Android TV (the app's AndroidTvControl does): it never becomes a session.
        if (serviceName.equals("AndroidTV") || serviceName.equals("AndroidTV2")) return;
        boolean reachable = !(capabilities instanceof WebOsStandIn) || WebOsStandIn.reachable;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = reachable;
            for (ConnectableDeviceListener listener : listeners) {
                if (reachable) listener.onDeviceReady(this);
                else listener.onConnectionFailed(this, new ServiceCommandError("No answer from " + friendlyName));
            }
        });
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
        });
    }

    /** A name ending in ".Any" matches any capability of that group ("VolumeControl.Any"). */
    public boolean hasCapability(String capability) {
        if (!(capabilities instanceof WebOsStandIn)) return false;
        if (capability.endsWith(".Any")) {
            String group = capability.substring(0, capability.length() - 3);
            for (String c : WebOsStandIn.CAPABILITIES) if (c.startsWith(group)) return true;
            return false;
        }
        return WebOsStandIn.CAPABILITIES.contains(capability);
    }

    public <T> T getCapability(Class<T> type) {
        return type.isInstance(capabilities) ? type.cast(capabilities) : null;
    }
}
