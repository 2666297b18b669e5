/*
 * Shows a channel screen for a TV remote and turns taps into launch commands on the connected TV,
 * with what is shown depending on the static remoteType. EventBus handlers for DeviceEvent, Marker
 * and KeyValue update remoteType, the connect icon, the stored remote name and IP, and the ad
 * views, and most of them finish by calling refreshState. refreshState and onHiddenChanged branch
 * on remoteType: 2 loads a channel grid from the stored IP through setupChannelList, 3 calls
 * subscribeRunningApps, and 1 hides the channel views. Every launch tap first checks
 * shouldShowInterstitial(), and when that returns false the subscription screen opens instead.
 * onDestroy releases the pending list loads, the running-app subscription and the native ad.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.AppAdapter;
import com.calbetix.tvremote.universal.adapter.ChannelAdapter;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;
import com.calbetix.tvremote.universal.ui.view.CustomRoundAngleImageView;
import com.calbetix.tvremote.universal.ui.view.RlvItemDecoration;

import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.gesture.ListLoader;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.Marker;
import app.ad.click.AdUnitIds;
import app.ad.click.ChannelNativeAdListener;
import app.ui.callback.ChannelAdCallback;
import app.ui.callback.ChannelListConsumer;
import app.util.AppHelper;
import channel.model.ChannelItem;
import ads.analytics.Analytics;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose views are bound from fragment_channel; its fields hold launch sessions, the
 * channel list and the running-app subscription, which the click handler, the event handlers and
 * the refresh methods share. The EventBus handlers are declared with ThreadMode.MAIN, so they run
 * on the same thread as the view clicks.
 */
public class ChannelFragment extends BaseFragment {

    @BindView(R.id.iv_remote_header_power)
    public ImageView mPower;

    @BindView(R.id.tv_remote_header)
    public TextView tvTitle;

    @BindView(R.id.iv_remote_header_connect)
    public ImageView mConnect;
    @BindView(R.id.empty)
    public ConstraintLayout mEmpty;
    @BindView(R.id.channel_one)
    public CustomRoundAngleImageView mIvChannelOne;
    @BindView(R.id.channel_two)
    public CustomRoundAngleImageView mIvChannelTwo;
    @BindView(R.id.channel_three)
    public CustomRoundAngleImageView mIvChannelThree;
    @BindView(R.id.tv_channel_one)
    public TextView mTvChannelOne;
    @BindView(R.id.tv_channel_two)
    public TextView mTvChannelTwo;
    @BindView(R.id.tv_channel_three)
    public TextView mTvChannelThree;
    @BindView(R.id.rv_channel)
    public RecyclerView mRvChannel;
    @BindView(R.id.temp_one)
    public View tempOne;
    /**
     * Created on the first setupChannelList call and reused after that, so the grid decoration and
     * layout manager are attached to the RecyclerView only once.
     */
    public ChannelAdapter channelAdapter;
    // 1 = Samsung, 2 = Roku, 3 = LG
    public static int remoteType = 3;
    /**
     * The now_activity_remote_ip preference is read again into this field before each use in
     * refreshState, onHiddenChanged, setupChannelList and the DeviceEvent handler, so the stored
     * preference decides the value; it defaults to an empty string.
     */
    public String remoteIp;
    /**
     * Shared by the second and third text tiles: whichever launched last owns it, and a
     * deselecting tap on either of them closes it.
     */
    public LaunchSession launchSession;
    /**
     * Non-null means the app store was opened from the first text tile; the next tap on that tile
     * closes it and clears this field instead of launching again.
     */
    public LaunchSession appStoreSession;
    public List<AppInfo> appInfos = new ArrayList<>();
    public List<AppInfo> appInfoCache = new ArrayList<>();
    public AppAdapter appAdapter = new AppAdapter();
    /**
     * Replaced on each subscribeRunningApps call after the old one is unsubscribed, and released
     * and set to null in onDestroy.
     */
    public ServiceSubscription<Launcher.AppInfoListener> runningAppSubscription;
    /**
     * Collects the channel-list loads started in setupChannelList; onDestroy clears it, which
     * disposes any load still pending so its result never reaches the consumer.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The three image tiles read entries 0, 1 and 2 by index, each after a size check.
     */
    public List<ChannelItem> channels = new ArrayList<>();
    public List<ChannelItem> channelCache = new ArrayList<>();
    @BindView(R.id.iv_temp_ad)
    public ImageView mTempAd;
    @BindView(R.id.cn_channel)
    public ChannelNativeADView mAd;

    /**
     * Handles every header and tile tap in one switch. Tile taps record analytics and vibrate for
     * 100 first, then either act on the TV or, when shouldShowInterstitial() returns false, open
     * SubscribeActivity with page 1; the header vip icon opens it with page 2 without that check.
     */
    @OnClick(value = {R.id.channel_one, R.id.channel_two, R.id.channel_three, R.id.tv_channel_one, R.id.tv_channel_two,
            R.id.tv_channel_three, R.id.iv_remote_header_vip, R.id.iv_remote_header_connect})
    public void click(View v) {
        Intent it;
        switch (v.getId()) {
            case R.id.iv_remote_header_vip:
                AnalyticsEvents.trackRemoteTopRightPremium();
                it = new Intent(getActivity(), SubscribeActivity.class);
                it.putExtra("page", 2);
                startActivity(it);
                break;
            case R.id.iv_remote_header_connect:
                showConnectPopup();
                break;
            case R.id.channel_one:
                AnalyticsEvents.trackChannelPremium();
                vibrate(100);
                // The size check keeps get(0) from failing on an empty list, so with no channels
                // this tap only tracks and vibrates.
                if (channels.size() > 0) Analytics.logEvent("channel_select", channels.get(0).name);
                if (shouldShowInterstitial()) {
                    if (channels.size() > 0) {
                        // The launch URL is built from remoteIp, which holds whatever the last
                        // refresh or device event read from preferences.
                        AppHelper.vibrateAndLaunch( MyApplication.context, AppHelper.buildLocalUrl(remoteIp), channels.get(0));
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
            case R.id.channel_two:
                AnalyticsEvents.trackChannelPremium();
                vibrate(100);
                if (channels.size() > 1) Analytics.logEvent("channel_select", channels.get(1).name);
                if (shouldShowInterstitial()) {
                    if (channels.size() > 1) {
                        AppHelper.vibrateAndLaunch( MyApplication.context, AppHelper.buildLocalUrl(remoteIp), channels.get(1));
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
            case R.id.channel_three:
                AnalyticsEvents.trackChannelPremium();
                vibrate(100);
                // With only two channels loaded, size() > 2 is false in both checks, so this tile
                // logs no channel_select and launches nothing even when the launch path is taken.
                if (channels.size() > 2) Analytics.logEvent("channel_select", channels.get(2).name);
                if (shouldShowInterstitial()) {
                    if (channels.size() > 2) {
                        AppHelper.vibrateAndLaunch( MyApplication.context, AppHelper.buildLocalUrl(remoteIp), channels.get(2));
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
            case R.id.tv_channel_one:
                AnalyticsEvents.trackChannelPremium();
                Analytics.logEvent("channel_select", "AppStore");
                vibrate(100);
                if (shouldShowInterstitial()) {
                    // Works as a toggle: an open store session is closed and the view deselected;
                    // otherwise a store launch is attempted.
                    if (appStoreSession != null) {
                        appStoreSession.close(new ResponseListener<Object>() {
                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {

                            }
                        });
                        // Cleared at once, without waiting for the close callback, so the next tap
                        // attempts a new launch whether or not the close succeeded.
                        appStoreSession = null;
                        v.setSelected(false);
                    } else {
                        // The id passed to launchAppStore depends on which named service the
                        // connected device exposes, checked in this order; when none of the three
                        // matches, or no device is connected, it stays null.
                        String appStoreString = null;
                        if (DeviceManager.isConnected()) {
                            if (DeviceManager.device.getServiceByName("Netcast TV") != null) {
                                appStoreString = "125071";
                            } else if (DeviceManager.device.getServiceByName("webOS TV") != null) {
                                appStoreString = "redbox";
                            } else if (DeviceManager.device.getServiceByName("Roku") != null) {
                                appStoreString = "13535";
                            }
                        }
                        // The view is selected and the session kept only in onSuccess, so a failed
                        // launch leaves the tile unselected and appStoreSession null.
                        if (DeviceManager.isConnected() && DeviceManager.launcher != null)
                            DeviceManager.launcher.launchAppStore(appStoreString, new Launcher.AppLaunchListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    LaunchSession session = (LaunchSession) object;
                                    appStoreSession = session;
                                    v.setSelected(true);

                                }

                                @Override
                                public void onError(ServiceCommandError error) {

                                }
                            });
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
            case R.id.tv_channel_two:
                AnalyticsEvents.trackChannelPremium();
                Analytics.logEvent("channel_select", "NETFLIX");
                vibrate(100);
                if (shouldShowInterstitial()) {
                    // The toggle follows the view's selected state, not launchSession: the view is
                    // selected before the launch result arrives. A device with neither launcher
                    // capability gets no command, and the tile's state is left unchanged.
                    if (DeviceManager.isConnected() && (DeviceManager.device.hasCapability("Launcher.Netflix") || DeviceManager.device.hasCapability("Launcher.Netflix.Params"))) {
                        if (v.isSelected()) {
                            v.setSelected(false);
                            if (launchSession != null) {
                                // launchSession may hold the session from the third text tile if
                                // that one launched last, because both tiles write the same field.
                                launchSession.close(null);
                            }
                        } else {
                            v.setSelected(true);
                            if (DeviceManager.isConnected() && DeviceManager.launcher != null)
                                DeviceManager.launcher.launchNetflix("70217913", new Launcher.AppLaunchListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        LaunchSession session = (LaunchSession) object;
                                        launchSession = session;

                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {

                                    }
                                });
                        }
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
            case R.id.tv_channel_three:
                AnalyticsEvents.trackChannelPremium();
                Analytics.logEvent("channel_select", "YOUTUBE");
                vibrate(100);
                if (shouldShowInterstitial()) {
                    // Same toggle as the second text tile, gated on the YouTube launcher
                    // capabilities and writing the same shared launchSession.
                    if (DeviceManager.isConnected() && (DeviceManager.device.hasCapability("Launcher.YouTube") || DeviceManager.device.hasCapability("Launcher.YouTube.Params"))) {
                        if (v.isSelected()) {
                            v.setSelected(false);
                            if (launchSession != null) {
                                launchSession.close(null);
                            }
                        } else {
                            v.setSelected(true);
                            if (DeviceManager.isConnected() && DeviceManager.launcher != null)
                                DeviceManager.launcher.launchYouTube("eRsGyueVLvQ", new Launcher.AppLaunchListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        LaunchSession session = (LaunchSession) object;
                                        launchSession = session;
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {

                                    }
                                });
                        }
                    }
                } else {
                    it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * Reacts to a device connection change, keyed by event.brand. The branches set remoteType and
     * the connect icon; afterwards the event's name and IP are stored, remoteIp is read back and
     * refreshState redraws for the new type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {
        switch (event.brand) {
            case "samsung":
                mConnect.setSelected(isConnected());
                MyApplication.isDeviceConnected = isConnected();
                // The channel views are hidden only when they are bound, which is checked through
                // mTvChannelOne.
                if (mTvChannelOne != null) {
                    mTvChannelOne.setVisibility(View.GONE);
                    mTvChannelTwo.setVisibility(View.GONE);
                    mTvChannelThree.setVisibility(View.GONE);
                    mIvChannelOne.setVisibility(View.GONE);
                    mIvChannelTwo.setVisibility(View.GONE);
                    mIvChannelThree.setVisibility(View.GONE);
                    mRvChannel.setVisibility(View.GONE);
                    if (shouldShowInterstitial()) {
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                    }
                }
                remoteType = 1;
                break;
            case "roku":
                // An empty IP is treated as a disconnect: the grid is not loaded and the icon is
                // cleared. A non-empty IP is stored before setupChannelList runs because that
                // method reads the IP from preferences, not from the event.
                if (!TextUtils.isEmpty(event.ip)) {
                    AppHelper.putString(MyApplication.context, "now_activity_remote_ip", event.ip);
                    setupChannelList();
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                remoteType = 2;
                break;
            case "lg":
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                    subscribeRunningApps();
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                remoteType = 3;
            default:
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                mIvChannelOne.setVisibility(View.GONE);
                mIvChannelTwo.setVisibility(View.GONE);
                mTvChannelThree.setVisibility(View.GONE);
                mTvChannelOne.setVisibility(View.GONE);
                mTvChannelTwo.setVisibility(View.GONE);
                mTvChannelThree.setVisibility(View.GONE);
                if (shouldShowInterstitial()) {
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                }
                mRvChannel.setVisibility(View.GONE);
        }
        AppHelper.putString(MyApplication.context, "now_activity_remote_name", event.name);
        // Stores event.ip for every brand, including an empty one, so the IP that refreshState and
        // setupChannelList read afterwards is always the one from this event.
        AppHelper.putString(MyApplication.context, "now_activity_remote_ip", event.ip);
        AppHelper.putInt(MyApplication.context, "remote_type", remoteType);
        remoteIp = AppHelper.getString(MyApplication.context, "now_activity_remote_ip", "");
        // The grid is made invisible here; in the refreshState call below only remoteType 2 makes
        // it visible again, through setupChannelList.
        mRvChannel.setVisibility(View.INVISIBLE);
        refreshState();
    }

    /**
     * The Marker's contents are not read; receiving one only triggers a check of
     * AndroidTvControl's connection, which sets the icon and the shared connected flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void googleEvent(Marker marker) {
        if (AndroidTvControl.isConnected()) {
            mConnect.setSelected(true);
            MyApplication.isDeviceConnected = true;
        } else {
            mConnect.setSelected(false);
            MyApplication.isDeviceConnected = false;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue event) {
        if (event.key.equals("event_vip")) {
            if (mTempAd != null) {
                mTempAd.setVisibility(View.GONE);
            }
            if (mAd != null) {
                mAd.setVisibility(View.GONE);
            }
            if (tempOne != null) {
                tempOne.setVisibility(View.INVISIBLE);
            }
        }
        if (event.key.equals("wifi_state")) {
            refreshState();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sets the header for this screen, seeds the connect icon from the app-wide
        // MyApplication.isDeviceConnected flag, then lets refreshState draw the rest.
        super.onViewCreated(view, savedInstanceState);
        mPower.setVisibility(View.GONE);
        tvTitle.setText(R.string.channel);
        mConnect.setSelected(MyApplication.isDeviceConnected);
        refreshState();
    }

    /**
     * Does nothing unless DeviceManager reports a connection. Two independent capability checks
     * decide whether to subscribe to running-app updates and whether to request the app list,
     * whose result goes to a ChannelFragmentAppListListener holding this fragment. The
     * subscription callback only casts its result.
     */
    public final void subscribeRunningApps() {
        if (DeviceManager.isConnected() && DeviceManager.isConnected()) {
            if (DeviceManager.device.hasCapability("Launcher.RunningApp.Subscribe") ) {
                if (DeviceManager.launcher != null) {
                    // Unsubscribing the previous subscription first keeps one active at a time,
                    // since this runs on every refresh while remoteType is 3.
                    if (runningAppSubscription != null) {
                        runningAppSubscription.unsubscribe();
                    }
                    runningAppSubscription = DeviceManager.launcher.subscribeRunningApp(new Launcher.AppInfoListener() {
                        @Override
                        public void onSuccess(Object object) {
                            AppInfo appInfo = (AppInfo) object;
                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            }
            if (DeviceManager.device.hasCapability("Launcher.App.List")) {
                if (DeviceManager.launcher != null)
                    DeviceManager.launcher.getAppList(new ChannelFragmentAppListListener(this));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.logEvent("channel_display");
    }

    /**
     * Runs when the fragment is shown or hidden; only showing it does work. It repeats
     * refreshState's remoteType switch and connect-icon logic but leaves the ad views alone and
     * does not hide the tiles first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Analytics.logEvent("channel_display");
            remoteIp = AppHelper.getString(MyApplication.context, "now_activity_remote_ip", "");
            switch (remoteType) {
                case 1:
                    mIvChannelOne.setVisibility(View.GONE);
                    mIvChannelTwo.setVisibility(View.GONE);
                    mIvChannelThree.setVisibility(View.GONE);
                    mTvChannelOne.setVisibility(View.GONE);
                    mTvChannelTwo.setVisibility(View.GONE);
                    mTvChannelThree.setVisibility(View.GONE);
                    mRvChannel.setVisibility(View.VISIBLE);
                    if (shouldShowInterstitial()) {
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                    }
                    mRvChannel.setVisibility(View.GONE);
                    break;
                case 2:
                    setupChannelList();
                    break;
                case 3:
                    subscribeRunningApps();
                    break;
            }

            // && binds tighter than ||, so the icon is selected when any one of the three pairs
            // holds; for example remoteType 2 with remoteClient non-null selects it whatever
            // DeviceManager reports.
            if (remoteType == 3 && DeviceManager.isConnected() || remoteType == 1 && isConnected() || remoteClient != null && remoteType == 2) {
                mConnect.setSelected(true);
            } else {
                mConnect.setSelected(false);
            }
            // Checked last, so a missing wifi connection deselects the icon whatever the previous
            // check decided.
            if (!common.util.ConnectionHelper.isWifiConnected(MyApplication.context)) {
                mConnect.setSelected(false);
            }
        }
    }

    /**
     * Loads the channel grid for the stored IP: ListLoader runs on an IO thread, and its result is
     * delivered on the main thread to a ChannelListConsumer holding this fragment. The item click
     * listener is set again on every call.
     */
    public final void setupChannelList() {
        remoteIp = AppHelper.getString(MyApplication.context, "now_activity_remote_ip", "");
        mTvChannelOne.setVisibility(View.GONE);
        mTvChannelTwo.setVisibility(View.GONE);
        mTvChannelThree.setVisibility(View.GONE);
        mRvChannel.setVisibility(View.VISIBLE);
        if (channelAdapter == null) {
            // The null check around this block matters because RecyclerView stacks item
            // decorations, so adding one on every refresh would keep adding spacing; the grid has
            // 3 columns.
            RlvItemDecoration decoration = new RlvItemDecoration(MyApplication.context, 6, 6, 6, 6);
            mRvChannel.addItemDecoration(decoration);
            GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.context, 3);
            mRvChannel.setLayoutManager(layoutManager);
            // The adapter starts with no data and receives the URL built from remoteIp at this
            // first call.
            channelAdapter = new ChannelAdapter(null, AppHelper.buildLocalUrl(remoteIp));
            channelAdapter.bindToRecyclerView(mRvChannel);
        }
        ListLoader loader = new ListLoader(AppHelper.buildLocalUrl(remoteIp));
        // Added to disposables so that onDestroy can dispose a load that has not finished.
        disposables.add(Observable.fromCallable(loader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelListConsumer(this)));
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (shouldShowInterstitial()) {
                    // position indexes the adapter's current data, so the launched item is the one
                    // shown in the grid, not an entry of channels.
                    AppHelper.vibrateAndLaunch( MyApplication.context, AppHelper.buildLocalUrl(remoteIp), (ChannelItem) adapter.getData().get(position));
                    Analytics.logEvent("channel_select", ((ChannelItem) adapter.getData().get(position)).name);
                } else {
                    AnalyticsEvents.trackChannelPremium();
                    Intent it = new Intent(MyApplication.context, SubscribeActivity.class);
                    it.putExtra("page", 1);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Redraws the screen: hides all six tiles, loads or hides the native ad, branches on
     * remoteType the same way onHiddenChanged does, then sets the connect icon.
     */
    public void refreshState() {
        mIvChannelOne.setVisibility(View.GONE);
        mIvChannelTwo.setVisibility(View.GONE);
        mIvChannelThree.setVisibility(View.GONE);
        mTvChannelOne.setVisibility(View.GONE);
        mTvChannelTwo.setVisibility(View.GONE);
        mTvChannelThree.setVisibility(View.GONE);

        if (!shouldShowInterstitial()) {
            // isAdded is checked before each requireActivity call because requireActivity throws
            // when the fragment is not attached; the ad loads only while attached, online and
            // while the activity is not finishing.
            if (isAdded() && common.util.ConnectionHelper.isNetworkAvailable(requireActivity())) {
                if (mAd != null && isAdded() && !requireActivity().isFinishing()) {
                    mAd.activity = requireActivity();
                    // The unit stored on mAd is the one passed to loadNativeAd, and
                    // ChannelNativeAdListener wraps mAd to receive the load result;
                    // ChannelAdCallback holds this fragment for the ad view's callbacks.
                    mAd.adLoader = AdUnitIds.adSet2;
                    common.util.ConnectionHelper.loadNativeAd(requireActivity(), mAd.adLoader, new ChannelNativeAdListener(mAd));
                    mAd.setChannelNativeADListener(new ChannelAdCallback(this));
                }
            }
        } else {
            // When shouldShowInterstitial() is true, both the placeholder image and the native ad
            // view are hidden and no ad request is made.
            mTempAd.setVisibility(View.GONE);
            if (mAd != null) {
                mAd.setVisibility(View.GONE);
            }
        }

        remoteIp = AppHelper.getString(MyApplication.context, "now_activity_remote_ip", "");
        // Type 1 hides the grid and shows the empty view only when shouldShowInterstitial() is
        // true; type 2 reloads the grid; type 3 refreshes running apps and the app list; any other
        // value changes no views here.
        switch (remoteType) {
            case 1:
                mIvChannelOne.setVisibility(View.GONE);
                mIvChannelTwo.setVisibility(View.GONE);
                mIvChannelThree.setVisibility(View.GONE);
                mTvChannelOne.setVisibility(View.GONE);
                mTvChannelTwo.setVisibility(View.GONE);
                mTvChannelThree.setVisibility(View.GONE);
                mRvChannel.setVisibility(View.VISIBLE);
                if (shouldShowInterstitial()) {
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                }
                mRvChannel.setVisibility(View.GONE);
                break;
            case 2:
                setupChannelList();
                break;
            case 3:
                subscribeRunningApps();
                break;
        }
        // Same connect-icon rule as in onHiddenChanged: any one of the three type and connection
        // pairs selects the icon, and the wifi check after it can still clear it.
        if (remoteType == 3 && DeviceManager.isConnected() || remoteType == 1 && isConnected() || remoteClient != null && remoteType == 2) {
            mConnect.setSelected(true);
        } else {
            mConnect.setSelected(false);
        }
        if (!common.util.ConnectionHelper.isWifiConnected(MyApplication.context)) {
            mConnect.setSelected(false);
        }
    }


    @Override
    public void onDestroy() {
        // Releases what this fragment started: pending channel loads, the running-app subscription
        // and the loaded native ad. The subscription field is set to null after unsubscribing so
        // that no later code unsubscribes it a second time.
        super.onDestroy();
        disposables.clear();
        if (runningAppSubscription != null) {
            runningAppSubscription.unsubscribe();
            runningAppSubscription = null;
        }
        // Releases the native ad when the fragment is destroyed.
        if (mAd != null && mAd.nativeAd != null) {
            mAd.nativeAd.destroy();
        }
    }


}
