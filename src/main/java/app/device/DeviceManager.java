/*
 * Keeps the connected ConnectSDK device and its capability objects in static fields for the rest
 * of the app, and reacts to that device's connection events. init stores the context and
 * configures DiscoveryManager; onDeviceReady later reads that context. When a device becomes
 * ready, the listener stores it through setDevice, saves its IP, matches keywords in its name,
 * model and service names, sets ChannelFragment.remoteType and a stored remote index, and posts a
 * DeviceEvent on EventBus. Media launches attach a play-state listener and a position listener
 * that publish KeyValue events.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.analytics.Analytics;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.util.AppHelper;
import app.util.SettingsStore;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.etc.helper.ThreadPoolHelper;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import roku.session.ConnectSession;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;

public class DeviceManager {
    /**
     * Assigned only when a ready device matches the third keyword test; other branches leave the
     * earlier value in place.
     */
    public static String deviceIp;
    public static DeviceManager instance;
    public static ConnectableDevice device;
    public static PowerControl powerControl;
    public static MediaPlayer mediaPlayer;
    public static MediaControl mediaControl;
    public static VolumeControl volumeControl;
    public static KeyControl keyControl;
    public static ExternalInputControl externalInputControl;
    public static Launcher launcher;
    public static TVControl tvControl;
    public static MouseControl mouseControl;
    public static TextInputControl textInputControl;
    /**
     * progressActive gates the position polling: once it is false, positionListener posts nothing
     * and schedules no further update.
     */
    public static boolean ready, progressActive;
    /**
     * Set by init and used by onDeviceReady to save the last IP; it stays null until init runs.
     */
    public Context context;
    public static MediaPlayer.MediaLaunchObject launchObject;
    /**
     * Posts each play-state status as a "playState" KeyValue tagged with
     * BaseActivity.selectedIndex.
     */
    public static final MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {

        @Override
        public void onSuccess(MediaControl.PlayStateStatus object) {
            MediaControl.PlayStateStatus playState = object;

            playState.equals(MediaControl.PlayStateStatus.Playing);
            org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("playState", BaseActivity.selectedIndex, object));
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    public static final MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        // Each position is posted as a "progressbar" KeyValue, and PositionUpdater.INSTANCE is
        // scheduled 200 ms later while mediaControl is set. The no-argument Handler binds to the
        // calling thread's Looper, so this callback must run on a thread that has one.
        @Override
        public void onSuccess(Long object) {
            Long duration = object;
            if (progressActive) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("progressbar", BaseActivity.selectedIndex, duration));
                if (mediaControl != null) new Handler().postDelayed(PositionUpdater.INSTANCE, 200);
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    /**
     * A non-null device replaces the stored device and re-reads every capability, each of which is
     * null when the device lacks it. A null argument first disconnects the current device, after
     * removing deviceListener, and then clears every field.
     */
    public static void setDevice(ConnectableDevice tvDevice) {
        PowerControl powerController = null;
        if (tvDevice != null) {
            device = tvDevice;
            launcher = device.getCapability(Launcher.class);
            mediaPlayer = device.getCapability(MediaPlayer.class);
            mediaControl = device.getCapability(MediaControl.class);
            volumeControl = device.getCapability(VolumeControl.class);
            keyControl = device.getCapability(KeyControl.class);
            externalInputControl = device.getCapability(ExternalInputControl.class);
            tvControl = device.getCapability(TVControl.class);
            mouseControl = device.getCapability(MouseControl.class);
            textInputControl = device.getCapability(TextInputControl.class);

            // powerControl is assigned once at the end from this local, so the clear path also
            // sets it to null.
            powerController = device.getCapability(PowerControl.class);

        } else {
            ConnectableDevice device = DeviceManager.device;
            if (device != null) {
                device.removeListener(getInstance().deviceListener);
                DeviceManager.device.disconnect();
            }
            DeviceManager.device = null;
            launcher = null;
            mediaPlayer = null;
            mediaControl = null;
            volumeControl = null;
            keyControl = null;
            externalInputControl = null;
            tvControl = null;
            mouseControl = null;
            textInputControl = null;
        }
        powerControl = powerController;
    }


    /**
     * deviceListener and context belong to this instance, so setDevice and init must reach the
     * same object through here.
     */
    public static DeviceManager getInstance() {
        if (instance == null) instance = new DeviceManager();
        return instance;
    }

    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            ConnectSession currentDevice = BaseFragment.remoteClient;
            ConnectableDevice connectedDevice = DeviceManager.device;
            if (connectedDevice != null) {
                connectedDevice.removeListener(DeviceManager.this.deviceListener);
                DeviceManager.device.disconnect();
                DeviceManager.device = null;
            }
        }


        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            ConnectSession currentDevice = BaseFragment.remoteClient;
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            String friendlyName = device.getFriendlyName();
            String modelName = device.getModelName();
            String connectedServiceNames = device.getConnectedServiceNames();
            ConnectSession currentDevice = BaseFragment.remoteClient;
            // The device is stored and its IP saved before the emptiness check, so a device with a
            // blank name, model or service list is still kept and remembered and only skips the
            // brand routing.
            DeviceManager.setDevice(device);
            AppHelper.putString(context, "last_connect_ip", device.getIpAddress());

            if (TextUtils.isEmpty(friendlyName) || TextUtils.isEmpty(modelName) || TextUtils.isEmpty(connectedServiceNames)) {
                return;
            }

            // The tests below are case-insensitive substring checks run in order, so the first
            // match wins. For example, the friendly name "Bulgaria TV" becomes "bulgaria tv",
            // contains "lg" and takes the first branch. A model "UA55X" becomes "ua55x" and passes
            // the second test through "ua".
            friendlyName = friendlyName.toLowerCase();
            modelName = modelName.toLowerCase();
            connectedServiceNames = connectedServiceNames.toLowerCase();
            if (friendlyName.contains("lg") || modelName.contains("lg") || connectedServiceNames.contains("lg") || connectedServiceNames.contains("webos")) {
                Analytics.logEvent("remote_brand", "lg");
                ChannelFragment.remoteType = 3;
                AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 3);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent("lg", device.getFriendlyName(), device.getIpAddress()));
            } else if (friendlyName.contains("samsung") || modelName.contains("ua") || connectedServiceNames.contains("samsung")) {
                // This branch also opens a SamsungRemoteConnector socket to the device IP; that
                // socket posts its own DeviceEvent when the TV accepts the channel. Unlike the
                // first and third branches, it logs no "remote_brand" event.
                new SamsungRemoteConnector().connect(device.getIpAddress());
                ChannelFragment.remoteType = 1;
                AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 1);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent("samsung", device.getFriendlyName(), device.getIpAddress()));
            } else if (friendlyName.contains("roku") || modelName.contains("roku") || connectedServiceNames.contains("roku")) {
                Analytics.logEvent("remote_brand", "roku");
                DeviceManager.deviceIp = device.getIpAddress();
                ChannelFragment.remoteType = 2;
                AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 2);
                // The DeviceEvent for this branch is posted one second later through a Handler on
                // the current thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent("roku", device.getFriendlyName(), device.getIpAddress()));
                    }
                }, 1000);
            } else {
                AnalyticsEvents.trackOtherBrand();

                // Unmatched devices get the same remoteType 3 as the first branch but are tagged
                // "universal".
                ChannelFragment.remoteType = 3;
                AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
            }
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            ConnectSession currentDevice = BaseFragment.remoteClient;
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            ConnectSession currentDevice = BaseFragment.remoteClient;
        }
    };


    /**
     * Besides reporting the connection state, each call made while connected stores the
     * "user_first_connect" flag as true.
     */
    public static boolean isConnected() {
        if (device != null && device.isConnected()) {
            SettingsStore.putValue(MyApplication.appContext, "user_first_connect", Boolean.TRUE);
        }
        return (device != null && device.isConnected());
    }

    /**
     * Unless BaseActivity.selectedIndex is 1, this replaces mediaControl with the launch's own
     * control, subscribes to play-state updates and requests one position, which starts the
     * positionListener cycle. launchObject must be non-null on that path.
     */
    public static void setLaunchObject(MediaPlayer.MediaLaunchObject launchObject) {
        DeviceManager.launchObject = launchObject;
        if (BaseActivity.selectedIndex != 1) {
            mediaControl = launchObject.mediaControl;
            mediaControl.subscribePlayState(playStateListener);
            mediaControl.getPosition(positionListener);
        }
    }

    public void startReader(Context ctx) {
        try {

            // Obtaining the logger factory makes SLF4J bind its backend before the reader task
            // starts.
            org.slf4j.LoggerFactory.getILoggerFactory();

            // Standard input is replaced by a pipe before the reader task starts
            PipedOutputStream out = new PipedOutputStream();
            System.setIn(new PipedInputStream(out));

            // InputReaderTask runs on a ConnectSDK thread-pool executor, so startReader returns at
            // once.
            ThreadPoolHelper.generateExecutor().execute(new InputReaderTask(ctx));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any device becomes ready, because onDeviceReady writes preferences with the
     * context stored here.
     */
    public void init(@NonNull Context context) {
        this.context = context;

        // Give the DiscoveryManager its context first
        DiscoveryManager.init(context);
        // Set the Pairing Level on the DiscoveryManager
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);

        // Register the default device types
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();

        DiscoveryManager.getInstance().setServiceIntegration(false);

        DiscoveryManager manager = DiscoveryManager.getInstance();
    }

}
