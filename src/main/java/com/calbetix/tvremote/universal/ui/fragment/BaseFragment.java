/*
 * Shared base for the remote-control fragments: it finds TVs on the local network, connects to a
 * chosen one and sends key presses to it. connectDevice picks a connection path by service name
 * and by substrings in the device and model names. It records the chosen remote type in
 * ChannelFragment.remoteType and in preferences, and announces the device through EventBus. The
 * search popup and its views sit in static fields, so showConnectPopup must assign them before
 * startDeviceSearch or the Wi-Fi subscriber touch them. A rating dialog and an interstitial ad
 * appear on set counts of checkRatePrompt calls, and RatingHandler decides whether the pending
 * device reconnects now or on the next resume.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.selmevik.remote.android.tv.AndroidTvSystem;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;

import common.util.ConnectionHelper;
import roku.query.SearchQuery;
import roku.session.ConnectSession;
import roku.parser.ResponseParser;
import roku.input.ConnectInput;
import app.ui.dialog.LoadingDialog;
import ads.analytics.Analytics;

import app.ad.click.AdUnitIds;
import app.billing.PurchaseRepository;
import app.command.CommandTask;
import app.command.RequestType;
import app.command.ResponseHandler;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.Marker;
import app.ui.callback.DeviceItemClickListener;
import app.ui.callback.PinRequestTask;
import app.ui.callback.RatingChangeListener;
import app.ui.callback.RefreshClickListener;
import app.ui.callback.SearchTimeoutTask;
import app.ui.callback.SkipClickListener;
import app.ui.callback.SkipDelayTask;
import app.util.AppHelper;
import app.util.SettingsStore;
import app.util.ToastUtils;

import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseFragment extends Fragment {
    /**
     * Cached copy of the "rate" preference, refreshed by checkRatePrompt only while the fragment
     * is attached.
     */
    public boolean             rated;
    /**
     * Loading dialog shown for one second before the interstitial in checkRatePrompt; it stays
     * null until that path first runs.
     */
    public LoadingDialog       progressDialog;
    /**
     * True only when the connector's static socket exists and is open; each such true check also
     * stores user_first_connect as true.
     */
    public static boolean isConnected() {
        if (SamsungRemoteConnector.socket != null && SamsungRemoteConnector.socket.isOpen()) {
            SettingsStore.putValue(MyApplication.appContext, "user_first_connect", Boolean.TRUE);
        }
        return SamsungRemoteConnector.socket != null && SamsungRemoteConnector.socket.isOpen();
    }
    /**
     * Returns true when the VIP check passes; otherwise it returns true only if the remote config
     * is loaded and disallows purchase. checkRatePrompt shows its ad only on false, for example no
     * VIP with canPurchase true, or no config loaded at all.
     */
    public static boolean shouldShowInterstitial() {
        PurchaseRepository purchaseRepository = PurchaseRepository.getInstance();
        if (!purchaseRepository.validProcessor.isValid(purchaseRepository.vipActive, null, null)) {
            return MyApplication.sharedPrefsConfig != null && !MyApplication.sharedPrefsConfig.canPurchase;
        }
        return true;
    }

    /**
     * Set in onViewCreated and released in onDestroyView, so it is valid only while a view exists.
     */
    public Unbinder unbinder;
    /**
     * Created once in onStart; messages with what == 1 run the rating outcome.
     */
    public Handler                  ratingHandler;
    /**
     * Last dialog returned by RateDialog.showRateDialog; RatingHandler dismisses it, so it must be
     * set before a what == 1 message arrives.
     */
    public RateDialog rateDialog;

    /**
     * Static, so the popup and the views found in it are shared by every fragment instance until
     * onDestroyView clears the popup.
     */
    public static PopupWindow              searchPopup;
    public static ImageView refreshIcon, tipIcon, failIcon;
    public static TextView failText, tipText;
    public static LottieAnimationView loadingAnimation;
    public static LinearLayout         failLayout;
    public static RecyclerView                      deviceList;

    /**
     * RatingHandler truncates this value to choose the analytics label but compares the raw value
     * with the range 1 to 3.
     */
    public static float rating;

    public static TextView skipText;
    /**
     * Device to reconnect after the rating flow; pendingReconnect makes onResume call
     * connectDevice with it once.
     */
    public ConnectableDevice pendingDevice;
    public boolean             pendingReconnect = false;
    /**
     * Filled by the connectToIp handler on success and reset to null on error; while it is
     * non-null, connectToIp starts no new query.
     */
    public static ConnectSession remoteClient;
    public void openActivity(@NonNull Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so eventMsg keeps receiving events while
        // the view is gone; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Created at most once per fragment instance, and only while the host activity is not
        // finishing; the handler holds the activity through a weak reference.
        if (ratingHandler == null && isAdded() && !requireActivity().isFinishing()) {
            ratingHandler = new RatingHandler(requireActivity());
        }
    }
    @Override
    public void onResume() {
        // The flag is cleared before connecting so a later resume does not reconnect again;
        // RatingHandler sets it just before opening the store page.
        if (pendingReconnect) {
            pendingReconnect = false;
            connectDevice(pendingDevice);
        }
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }
    /**
     * Reduces the device's listeners to DeviceManager's alone and reconnects it, then chooses a
     * remote type. The Android TV check runs before the empty-name check, so those devices connect
     * even with no friendly or model name. Any other device with an empty name, model or service
     * list stops right after the reconnect. The brand branches are tried in order and the first
     * match wins, so a device whose names match both the first and second branch gets type 3.
     */
    public void connectDevice(ConnectableDevice device) {
        if (device == null) {
            return; // Defensive null check
        }
        // Recorded first so DeviceManager has the address even when the method returns early.
        DeviceManager.deviceIp = device.getIpAddress();
        // Every existing listener is removed so only DeviceManager's listener receives events from
        // the new connection.
        for (ConnectableDeviceListener listener : device.getListeners()) {
            device.removeListener(listener);
        }
        device.disconnect();
        device.addListener(DeviceManager.getInstance().deviceListener);
        device.connect();

        String deviceName = device.getFriendlyName();
        String modelName = device.getModelName();
        String serviceNames = device.getConnectedServiceNames();

        if (isAdded() && serviceNames != null && (serviceNames.equals("AndroidTV") || serviceNames.equals("AndroidTV2"))) {
            // The stored device is cleared because this path drives the TV through
            // connectAndroidTv.
            DeviceManager.setDevice(null);
            connectAndroidTv(device);
            DeviceManager.ready = true;
            EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
            AppHelper.putBoolean(requireContext(), "is_google_tv", true);
            // Saves whatever remoteType already holds; onConnected later sets it to 3 and saves it
            // again.
            AppHelper.putInt(requireContext(), "now_activity_remote_index", ChannelFragment.remoteType);
            return;
        }
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(modelName) || TextUtils.isEmpty(serviceNames)) {
            return;
        }

        // Every non-Android-TV path starts with ready false and the stored is_google_tv flag
        // false.
        DeviceManager.ready = false;
        AppHelper.putBoolean(requireContext(), "is_google_tv", false);

        if (deviceName.toLowerCase().contains("lg") ||
                modelName.toLowerCase().contains("lg") ||
                (serviceNames != null && serviceNames.toLowerCase().contains("webos"))) {
            // Type 3 is the same value the Android TV onConnected callback assigns.
            ChannelFragment.remoteType = 3;
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            EventBus.getDefault().post(new DeviceEvent("lg", device.getFriendlyName(), device.getIpAddress()));
        } else if (deviceName.toLowerCase().contains("samsung") ||
                modelName.toLowerCase().contains("ua") ||
                (serviceNames != null && serviceNames.toLowerCase().contains("samsung"))) {
            ChannelFragment.remoteType = 1;
            // This branch also opens the static socket that sendKey writes to and isConnected
            // checks.
            new SamsungRemoteConnector().connect(device.getIpAddress());
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            EventBus.getDefault().post(new DeviceEvent("samsung", device.getFriendlyName(), device.getIpAddress()));
        } else if (deviceName.toLowerCase().contains("roku") ||
                modelName.toLowerCase().contains("roku") ||
                (serviceNames != null && serviceNames.toLowerCase().contains("roku"))) {
            DeviceManager.deviceIp = device.getIpAddress();
            ChannelFragment.remoteType = 2;
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            // Starts the device-info query that fills remoteClient on success.
            connectToIp(device.getIpAddress());
            EventBus.getDefault().post(new DeviceEvent("roku", device.getFriendlyName(), device.getIpAddress()));
        } else {
            // No brand matched, so remoteType keeps its previous value and is saved unchanged.
            EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
        }
    }
    /**
     * Reacts only to wifi_state events, and only while the search popup is showing with its views
     * bound; any value other than disconnected restarts the search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue event) {
        if (event.key.equals("wifi_state")) {
            if (searchPopup != null && searchPopup.isShowing() && deviceList != null) {
                if (event.value.equals("disconnected")) {
                    AnalyticsEvents.trackConnectNoWifi();
                    loadingAnimation.setVisibility(View.INVISIBLE);
                    failLayout.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.INVISIBLE);
                    tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
                    failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
                    failText.setText(R.string.wifi_disconnect);
                    tipText.setText(R.string.net_tip);
                } else {
                    tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
                    startDeviceSearch();
                }
            }
        }
    }
    /**
     * Needs the static popup views from showConnectPopup. Each run installs a new empty adapter,
     * clears the shared device list and restarts discovery; after 5000 ms SearchTimeoutTask
     * receives the adapter made by that same run.
     */
    public final void startDeviceSearch() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.appContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        deviceList.setLayoutManager(layoutManager);
        RemoteAdapter remoteAdapter = new RemoteAdapter(null);
        deviceList.setAdapter(remoteAdapter);
        // Cleared before discovery starts so devices from a previous search do not reappear.
        BaseActivity.connectableDevices.clear();
        MainActivity.startDiscovery();
        deviceList.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.INVISIBLE);
        Analytics.logEvent("connect_searching_display");
        deviceList.postDelayed(new SearchTimeoutTask(this, remoteAdapter), 5000);
        remoteAdapter.setOnItemClickListener(new DeviceItemClickListener(this));
    }
    /**
     * Every call logs a click and vibrates for 100 ms, connected or not; KEY_INFO is logged under
     * the name option. Without an open socket the connect popup opens instead of a key being sent.
     */
    public void sendKey(String type) {
        if (type.equals("KEY_INFO")) {
            Analytics.logEvent("remote_btn_click", "option");
        } else {
            Analytics.logEvent("remote_btn_click", type);
        }
        if (isConnected()) {
            if (SamsungRemoteConnector.socket != null && SamsungRemoteConnector.socket.isOpen()) {
                SamsungRemoteConnector.socket.send(buildKeyCommand(type));
            }
        } else {
            showConnectPopup();
        }
        vibrate(100);
    }
    // JSON message that sends one remote key press over the socket
    public static String buildKeyCommand(String type) {
        // type goes between the quotes as given, for example KEY_INFO yields "DataOfCmd":
        // "KEY_INFO"; Option is always the string false.
        return "{\n" +
                "              \"method\":\"ms.remote.control\",\n" +
                "              \"params\": {\n" +
                "                  \"Cmd\": \"Click\",\n" +
                "                  \"DataOfCmd\": \"" +
                type +
                "\",\n" +
                        "                  \"Option\": \"false\",\n" +
                        "                  \"TypeOfRemote\": \"SendRemoteKey\"\n" +
                        "              }\n" +
                        "}";
    }
    /**
     * True when at least one activity resolves the speech recognition intent under
     * MATCH_DEFAULT_ONLY.
     */
    public static boolean isSpeechRecognitionAvailable(Context context) {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(speechIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }
    /**
     * With a session already present it only records user_first_connect and returns true.
     * Otherwise an empty ip returns false, and a non-empty ip starts a device-info query whose
     * handler sets remoteClient; the return value is remoteClient as read right after execute
     * returns.
     */
    public static boolean connectToIp(String ip) {
        if (remoteClient == null) {
            if (TextUtils.isEmpty(ip)) {
                return false;
            }
            ConnectInput request = new ConnectInput(ConnectionHelper.toInputStream(ip));
            ResponseParser parser = new ResponseParser();
            SearchQuery action = new SearchQuery(request, parser);
            new CommandTask(action, new ResponseHandler() {
                @Override
                public void onError(CommandTask.Result result) {
                    // Clearing on error lets the next call start a fresh query.
                    remoteClient = null;
                }
                @Override
                public void onSuccess(RequestType requestType, CommandTask.Result result) {
                    remoteClient = (ConnectSession) result.value;
                    SettingsStore.putValue(MyApplication.appContext, "user_first_connect", Boolean.TRUE);
                }
            }).execute(RequestType.query_device_info);
            return remoteClient != null;
        } else {
            SettingsStore.putValue(MyApplication.appContext, "user_first_connect", Boolean.TRUE);
            return true;
        }
    }
    public void connectAndroidTv(ConnectableDevice mDevice) {
        // The service list selects the newer or older service name, and the port comes from the
        // service registered under that name.
        boolean useNewTv = AndroidTvSystem.isNewAndroidTv(mDevice.getConnectedServiceNames());
        String androidTv = useNewTv ? "AndroidTV2" : "AndroidTV";
        DeviceService service = mDevice.getServiceByName(androidTv);
        ServiceDescription serviceDescription = service.getServiceDescription();
        int port = serviceDescription.getPort();
        // The listener and connection are set up only while attached, since the PIN callback runs
        // on the host activity.
        if (isAdded()) {
            AndroidTvControl.get().setListener(new AndroidTvControl.ConnectionListener() {
                @Override
                public void onPinRequested() {
                    // Checked again here because attachment may have changed since the listener
                    // was set.
                    if (isAdded()) {
                        BaseFragment.this.requireActivity().runOnUiThread(new PinRequestTask(BaseFragment.this, mDevice));
                    }
                }
                @Override
                public void onConnected() {
                    AnalyticsEvents.trackOtherBrand();
                    ChannelFragment.remoteType = 3;
                    AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
                    EventBus.getDefault().post(new DeviceEvent("universal", mDevice.getFriendlyName(), mDevice.getIpAddress()));
                    // A Marker is posted on both success and failure, so one follows every attempt
                    // that reports either outcome.
                    EventBus.getDefault().post(new Marker());
                }
                @Override
                public void onConnectionFailed() {
                    EventBus.getDefault().post(new Marker());
                }
            });
            AndroidTvControl.get().connect(mDevice.getIpAddress(), port, useNewTv);
        }
    }
    public boolean hasStoragePermission() {
        // API levels up to 21 return true with no check; higher levels check
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= 21) {
            return true;
        }
        return ContextCompat.checkSelfPermission(MyApplication.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    @SuppressLint("WrongConstant")
    public void showConnectPopup() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && BaseActivity.adviceEnabled) {
            View view = getLayoutInflater().inflate(R.layout.pop_search, null);
            if (searchPopup == null) {
                searchPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);
            searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            searchPopup.setAnimationStyle(R.style.add_new_style);
            searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            View contentView = searchPopup.getContentView();
            refreshIcon = contentView.findViewById(R.id.refresh_device);
            tipIcon = contentView.findViewById(R.id.iv_tip);
            failIcon = contentView.findViewById(R.id.iv_fail);
            failText = contentView.findViewById(R.id.tv_fail);
            tipText = contentView.findViewById(R.id.tv_tip);
            loadingAnimation = contentView.findViewById(R.id.iv_loading);
            failLayout = contentView.findViewById(R.id.ll_fail);
            deviceList = contentView.findViewById(R.id.rv_device);
            skipText = contentView.findViewById(R.id.tv_skip);
            skipText.setVisibility(View.INVISIBLE);
            refreshIcon.setVisibility(View.INVISIBLE);
            if (isAdded() && ConnectionHelper.isWifiConnected(requireActivity())) {
                startDeviceSearch();
            } else {
                deviceList.setVisibility(View.INVISIBLE);
                AnalyticsEvents.trackConnectNoWifi();
                failLayout.setVisibility(View.VISIBLE);
                tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
                failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
                failText.setText(R.string.wifi_disconnect);
                tipText.setText(R.string.net_tip);
            }
            skipText.postDelayed(new SkipDelayTask(this), 4000);
            skipText.setOnClickListener(new SkipClickListener(this));
            refreshIcon.setOnClickListener(new RefreshClickListener(this));
            if (isAdded()) {
                // The same conditions are checked again right before the window is shown.
                if (searchPopup != null && getActivity() != null && !getActivity().isFinishing() && BaseActivity.adviceEnabled) {
                    searchPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // The activity is dimmed to half alpha while the popup shows; the dismiss
                    // listener restores full alpha if the fragment is still attached.
                    ConnectionHelper.setBackgroundAlpha(0.5f, getActivity());
                    searchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (isAdded()) {
                                ConnectionHelper.setBackgroundAlpha(1f, requireActivity());
                            }
                        }
                    });
                }
            }
        }
    }
    /**
     * Acts only on what == 1 while the activity is still reachable. The label uses the truncated
     * rating, so 4.5 logs four_star, but the range test uses the raw value: 4.5 lies outside 1 to
     * 3, so has_rated is committed, pendingReconnect is set and the store opens, and onResume
     * reconnects later. A rating of 2.0 reconnects at once and shows a thanks toast. A rating of 0
     * also takes the store path.
     */
    @SuppressLint("HandlerLeak")
    public class RatingHandler extends Handler {
        public WeakReference<FragmentActivity> activityRef;
        public RatingHandler(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FragmentActivity activity = activityRef.get();
            if (msg.what == 1 && activity != null) {
                rateDialog.dismiss();
                switch ((int) rating) {
                    case 5:
                        Analytics.logEvent("rating_btn_click", "five_star");
                        break;
                    case 4:
                        Analytics.logEvent("rating_btn_click", "four_star");
                        break;
                    case 3:
                        Analytics.logEvent("rating_btn_click", "three_star");
                        break;
                    case 2:
                        Analytics.logEvent("rating_btn_click", "two_start");
                        break;
                    case 1:
                        Analytics.logEvent("rating_btn_click", "one_start");
                        break;
                }
                if (!(rating >= 1 && rating <= 3)) {
                    pendingReconnect = true;
                    SharedPreferences.Editor putValue = AppHelper.getEditor(activity);
                    putValue.putBoolean("has_rated", true);
                    putValue.commit();
                    ConnectionHelper.openPlayStore(activity, activity.getPackageName(), null);
                } else {
                    connectDevice(pendingDevice);
                    ToastUtils.showToast(activity, R.string.rating_thanks);
                }
                // The rate flag is written only while attached; checkRatePrompt reads it back into
                // rated.
                if (isAdded()) {
                    AppHelper.putBoolean(MyApplication.appContext, "rate", true);
                }
            }
        }
    }
    /**
     * Counts calls in MyApplication.openCount. On the fifth call the rate dialog shows if a rating
     * was cancelled, advice is pending and no rating exists yet, or if a TV device was selected;
     * that call then returns. Otherwise, when shouldShowInterstitial is false, calls where count %
     * 11 == 3 (3, 14, 25 and so on) show a loading dialog and then an ad one second later.
     */
    public void checkRatePrompt() {
        MyApplication.openCount++;
        boolean ratedCancel = AppHelper.getBoolean(MyApplication.appContext, "rate_cancel", false);
        if (isAdded()) {
            rated = AppHelper.getBoolean(MyApplication.appContext, "rate", false);
        }
        if ((MyApplication.openCount == 5 && ratedCancel && !rated && BaseActivity.advicePending) || MyApplication.openCount == 5 && TvDeviceDialog.deviceSelected) {
            // rate_cancel is reset even when the fragment is detached and no dialog shows.
            AppHelper.putBoolean(MyApplication.appContext, "rate_cancel", false);
            if (isAdded()) {
                rateDialog = RateDialog.showRateDialog(requireActivity(), new RateDialog.Callback() {
                    @Override
                    public void onLater() {
                    }
                    @Override
                    public void onRatingBarReady(RatingBar mRatingBar) {
                        mRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(BaseFragment.this));
                    }
                });
            }
            return;
        }
        if (!shouldShowInterstitial()) {
            if (MyApplication.openCount % 11 == 3) {
                if (isAdded() && !requireActivity().isFinishing()) {
                    progressDialog = LoadingDialog.create(requireActivity());
                    progressDialog.show();
                }
                // Handler() binds to the calling thread's looper, so this call needs a thread that
                // has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The ad call uses the application context and runs whether or not the
                        // fragment is still attached.
                        if (isAdded() && !requireActivity().isFinishing() && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        AdManagerHolder.getInstance();
                        AdConfig.getInstance().showAd(MyApplication.appContext, AdUnitIds.adSet9, null);
                    }
                }, 1000);
            }
        }
    }
    /**
     * Does nothing when detached or when the activity is finishing; finish runs only if
     * shouldFinish is true and the fragment is still attached after startActivity.
     */
    public void startActivityWithExtras(Class<?> clazz, Bundle extras, boolean shouldFinish) {
        if (isAdded() && !requireActivity().isFinishing()) {
            Intent intent = new Intent(requireActivity(), clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            if (isAdded() && shouldFinish) {
                requireActivity().finish();
            }
        }
    }
    /**
     * Skipped when detached; the vibrator comes from the application context, not the host
     * activity.
     */
    public void vibrate(int milliseconds) {
        if (isAdded()) {
            Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(milliseconds);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is non-null here only if onViewCreated ran for this view.
        unbinder.unbind();
        if (searchPopup != null) {
            // Clearing the static reference makes the next showConnectPopup create a new window
            // and bind fresh views. The popup is dismissed first so its window does not outlive the view.
            searchPopup.dismiss();
            searchPopup = null;
        }
    }
}
