/*
 * Shows discovered TV devices in a list dialog and, when one is tapped, connects to it and records
 * which remote to use. The constructor binds the custom view, sizes the window, and fills the
 * RecyclerView through a TvAdapter whose click listener does all the work. That listener stores
 * the device address, hooks the device to the DeviceManager listener, starts the connection, then
 * matches brand text to set ChannelFragment.remoteType, saves it through AppHelper and posts a
 * DeviceEvent. The static fields deviceSelected, context and adapter are shared with other code,
 * and context must be set before the dialog is built because the layout manager and stored
 * settings use it.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.TvAdapter;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import app.model.DeviceEvent;
import app.device.SamsungRemoteConnector;
import app.device.DeviceManager;
import app.callbacks.DefaultTvDeviceDialogListener;
import app.callbacks.SplashCountDownTimer;
import app.util.AppHelper;
import ads.analytics.Analytics;
import roku.session.ConnectSession;
import common.util.ConnectionHelper;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvDeviceDialog extends MaterialDialog {

    //Holds whether a device was selected or not.
    public static boolean deviceSelected = false;

    //Context used for the device list and the stored settings.
    public static Context context;
    //Recycler view contains device list.
    @BindView(R.id.rv_device)
    public RecyclerView mRvDevice;

    //Adapter of the device list.
    public static TvAdapter adapter;

    //Callback passed in by the caller.
    public TvDeviceDialog.DialogCallback callback;

    public interface DialogCallback {
    }

    /**
     * Builds the device list dialog; picking a device connects to it and dismisses the dialog.
     */
    public TvDeviceDialog(MaterialDialog.Builder builder, List<ConnectableDevice> list, DialogCallback callback) {
        super(builder);
        // The custom view comes from the builder, and binding it fills mRvDevice, which the list
        // setup below needs.
        ButterKnife.bind(this, getCustomView());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is a fraction of the screen width; for a 1080 px screen, 1080 * 0.78333336
        // truncates to 846 px.
        attributes.width = (int) (ConnectionHelper.getScreenWidth(getContext())
                * 0.78333336f);
         window.setAttributes(attributes);
        // A transparent window background lets the custom view draw its own background instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.callback = callback;

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRvDevice.setLayoutManager(llm);
        adapter = new TvAdapter(list);
        mRvDevice.setAdapter(adapter);
        // Fading is turned off and its duration set to 0, so the scrollbar stays visible.
        mRvDevice.setScrollbarFadingEnabled(false);
        mRvDevice.setScrollBarFadeDuration(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears any previous Roku session on every tap, even when the position turns out
                // to be invalid.
                BaseFragment.remoteClient = null;
                deviceSelected = true;
                Analytics.logEvent("splash_connect_btn_click", "select_a_tv");

                // A stale or out-of-range position skips all storing and connecting, and the
                // dialog just dismisses.
                if (adapter.getData().size() > 0 && position >= 0 && position < adapter.getData().size()) {
                    ConnectableDevice connectableDevice = (ConnectableDevice) adapter.getData().get(position);
                    AppHelper.putString(context, "last_connect_ip", connectableDevice.getIpAddress());
                    // Name and model are lower-cased so the brand checks below match in any case;
                    // serviceNames is not, so its checks are case-sensitive.
                    String deviceName = connectableDevice.getFriendlyName().toLowerCase();
                    String deviceModel = connectableDevice.getModelName().toLowerCase();
                    String serviceNames = connectableDevice.getConnectedServiceNames();
                    // Resets the manager's device and removes earlier listeners so only
                    // DeviceManager's listener gets this device's events; it is attached before
                    // connect() so connection events reach it.
                    DeviceManager.getInstance().setDevice(null);
                    connectableDevice.getListeners().clear();
                    connectableDevice.addListener(DeviceManager.getInstance().deviceListener);
                    connectableDevice.connect();

                    //Pick the remote type from the device's name, model and service names.
                    if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceModel) && !TextUtils.isEmpty(serviceNames)) {
                        // Checks run in order, so a name containing both "lg" and "samsung" is
                        // treated as LG; LG or webOS maps to type 3.
                        if (deviceName.contains("lg") || deviceModel.contains("lg") || serviceNames.contains("lg") || serviceNames.contains("webos")) {
                            ChannelFragment.remoteType = 3;
                            AppHelper.putInt(context, "now_activity_remote_index", ChannelFragment.remoteType);
                            EventBus.getDefault().post(new DeviceEvent("lg", connectableDevice.getFriendlyName(), connectableDevice.getIpAddress()));
                        } else if (deviceName.contains("samsung") || deviceModel.contains("ua") || serviceNames.contains("samsung")) {
                            SamsungRemoteConnector samsungRemoteConnector = new SamsungRemoteConnector();
                            samsungRemoteConnector.connect(connectableDevice.getIpAddress());
                            ChannelFragment.remoteType = 1;
                            AppHelper.putInt(context, "now_activity_remote_index", ChannelFragment.remoteType);
                            EventBus.getDefault().post(new DeviceEvent("samsung", connectableDevice.getFriendlyName(), connectableDevice.getIpAddress()));
                        } else if (deviceName.contains("roku") || deviceModel.contains("roku") || serviceNames.contains("roku")) {
                            // Roku stores the IP on DeviceManager and connects through
                            // BaseFragment before using type 2.
                            DeviceManager.deviceIp = connectableDevice.getIpAddress();
                            BaseFragment.connectToIp(connectableDevice.getIpAddress());
                            ChannelFragment.remoteType = 2;
                            AppHelper.putInt(context, "now_activity_remote_index", ChannelFragment.remoteType);
                            EventBus.getDefault().post(new DeviceEvent("roku", connectableDevice.getFriendlyName(), connectableDevice.getIpAddress()));
                        } else {
                            // Unknown brands get type 3 in memory but index 0 is saved, and no
                            // DeviceEvent is posted.
                            ChannelFragment.remoteType = 3;
                            AppHelper.putInt(context, "now_activity_remote_index", 0);
                        }
                    }
                    // Saved for every valid tap whatever the brand; remote_type repeats the
                    // in-memory type, which differs from now_activity_remote_index in the fallback
                    // case.
                    AppHelper.putString(context, "now_activity_remote_name", deviceName);
                    AppHelper.putString(context, "now_activity_remote_ip", connectableDevice.getIpAddress());
                    AppHelper.putInt(context, "remote_type", ChannelFragment.remoteType);


                }

                dismiss();
            }
        });
    }


    /**
     * Receives device events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {
        ConnectSession session = BaseFragment.remoteClient;
    }


    /**
     * Handles the cancel button.
     */
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Only the cancel id is handled; it logs the click and closes without connecting or
        // touching deviceSelected.
        if (view.getId() == R.id.tv_cancel) {
            Analytics.logEvent("splash_connect_btn_click", "cancel");
            // Throws if callback is null or is not a DefaultTvDeviceDialogListener, before the
            // dialog is dismissed.
            Objects.requireNonNull((DefaultTvDeviceDialogListener) this.callback);
            int count = SplashCountDownTimer.count;
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
