/*
 * Runs the casting tab. Taps on the cast tiles open the music, video, photo, screen-mirroring and
 * web screens. The now-playing bar controls whatever media is being cast. Playback state is kept
 * in static fields shared with other screens (BaseActivity.lastStatus, channelList, mediaPlaying,
 * slideshowPlaying, selectedIndex and ConnectionHelper.currentMedia); the click handler changes
 * them and the event handlers redraw from them. EventBus keeps the tab in step: ToggleState sets
 * the cast mode and loop mode and refreshes the bar, KeyValue carries play-state and Wi-Fi
 * changes, and DeviceEvent and Marker update the connect icon and the saved remote type. A bottom
 * native ad and a tap-counted interstitial supply ads.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.CastControlActivity;
import com.calbetix.tvremote.universal.ui.activity.MusicActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;
import com.calbetix.tvremote.universal.ui.activity.ScreenActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.activity.VideoActivity;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

import ads.analytics.Analytics;
import ads.listener.AdShowListener;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import common.util.ConnectionHelper;
import permission.request.StoragePermissions;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.Marker;
import app.model.MediaBean;
import app.model.ToggleState;
import app.ad.click.AdUnitIds;
import app.remote.tv.base.ui.callback.HideRunnable;
import app.callbacks.PausePlaybackTask;
import app.util.AppHelper;
import app.util.DefaultListener;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CastFragment extends BaseFragment {
    public static final int defaultState = 0x0;

    @BindView(R.id.ad_cast_bottom)
    public RemoteAdView mCastAd;

    @BindView(R.id.iv_remote_header_vip)
    public ImageView mVip;
    @BindView(R.id.iv_remote_header_power)
    public ImageView mPower;
    @BindView(R.id.iv_remote_header_connect)
    public ImageView mConnect;
    @BindView(R.id.cast_last)
    public ImageView ivCastLast;
    @BindView(R.id.cast_play_status)
    public ImageView ivPlayPause;
    @BindView(R.id.iv_play_media)
    public ImageView mIvPlayMedia;
    @BindView(R.id.media_name)
    public TextView mediaName;
    @BindView(R.id.cast_next)
    public ImageView ivCastNext;

    @BindView(R.id.cl_play)
    public ConstraintLayout clPlay;
    @BindView(R.id.tv_remote_header)
    public TextView tvTitle;
    @BindView(R.id.replay)
    public ImageView ivReplay;

    /**
     * Set from the level of each ToggleState. In click, mode 1 makes next and last seek on the
     * device, and any other mode steps through channelList. In onEvent and onHiddenChanged, mode 2
     * shows file artwork and step icons. The media tap uses mode 2 to choose the detail screen by
     * MIME type.
     */
    public int castMode;
    /**
     * Reread from the "mode" preference on every ToggleState. When true, next and last pick a
     * random different index instead of stepping in order.
     */
    public boolean loopMode;
    /**
     * Created once in onViewCreated and reused. setPlayingState posts hideRunnable on it;
     * setPausedState and the stop button remove that post.
     */
    public Handler handler;
    public Runnable hideRunnable;

    /**
     * Incremented by maybeShowInterstitial on every call and never reset in this class, so it
     * counts taps over the fragment instance's life.
     */
    public int adCounter = 0; // Cast广告计数器

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceManager.getInstance().startReader(requireActivity());
        mPower.setVisibility(View.GONE);
        tvTitle.setText(R.string.mirror);
        // MyApplication.isDeviceConnected is kept equal to the connect icon's selected state
        // throughout this class, so it restores the icon here.
        if (MyApplication.isDeviceConnected) {
            mConnect.setSelected(true);
        } else {
            mConnect.setSelected(false);
        }

        // 判断是否显示广告
        if (shouldShowInterstitial()) {
            // When shouldShowInterstitial is true, the bottom native slot is hidden and not
            // loaded. Otherwise loadCastAd fills it.
            if (mCastAd != null) {
                mCastAd.setVisibility(View.GONE);
            }
        } else {
            // 加载 Cast 广告
            loadCastAd();
        }

        // Guarded so a recreated view keeps the handler and runnable already held by this fragment
        // instance, and setPausedState can still cancel a post made earlier.
        if (handler == null) {
            handler = new Handler();
            hideRunnable = new HideRunnable(this);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            if (mCastAd != null) {
                mCastAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the fast-forward and rewind commands in click. On success, if a media control
     * exists, it posts PausePlaybackTask one second later on a new Handler for the calling
     * thread's looper, and it always marks the bar as playing. Errors are ignored, so a failed
     * seek leaves the icon unchanged.
     */
    public ResponseListener<Object> commandListener = new ResponseListener<Object>() {
        @Override
        public void onSuccess(Object object) {
            if (DeviceManager.mediaControl != null) {
                Handler handler = new Handler();
                handler.postDelayed(PausePlaybackTask.INSTANCE, 1000);
            }
            setPlayingState();

        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    //cast界面不是全部是视频
    @OnClick({R.id.aiv_cast_video, R.id.aiv_cast_screen, R.id.aiv_cast_photo, R.id.aiv_cast_music, R.id.media, R.id.replay, R.id.iv_remote_header_vip, R.id.iv_remote_header_connect, R.id.cast_play_status, R.id.cast_power, R.id.cast_next, R.id.cast_last, R.id.aiv_cast_web})
    public void click(View view) {
        // Cases that break reach maybeShowInterstitial at the end; cases that return skip it. The
        // web case calls it itself before returning, and the permission-request paths return
        // early, so a tap that asks for permission is not counted.
        switch (view.getId()) {
            case R.id.aiv_cast_music://播放音频
                Analytics.logEvent("cast_btn_click", "music");
                // The shared connected flag is copied from the connect icon before the next screen
                // opens.
                MyApplication.isDeviceConnected = mConnect.isSelected();
                // Without storage permission, a request is made and the screen opens only from
                // onSuccess. A refusal leaves the tab as it was.
                if (!hasStoragePermission()) {
                    ConnectionHelper.requestPermission(requireActivity(), new DefaultListener() {
                        @Override
                        public void onSuccess() {
                            openActivity(MusicActivity.class);
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, StoragePermissions.STORAGE_PERMISSIONS);
                    return;
                } else {
                    openActivity(MusicActivity.class);

                }

                break;
            case R.id.aiv_cast_web://访问网页
                MyApplication.isDeviceConnected = mConnect.isSelected();
                openActivity(WebSearchActivity.class);

                // Counted here because the return below skips the shared call at the end of the
                // switch.
                maybeShowInterstitial();
                Analytics.logEvent("cast_btn_click", "web");
                return;
            case R.id.aiv_cast_video://播放视频
                Analytics.logEvent("cast_btn_click", "video");

                MyApplication.isDeviceConnected = mConnect.isSelected();
                if (!hasStoragePermission()) {
                    ConnectionHelper.requestPermission(requireActivity(), new DefaultListener() {
                        @Override
                        public void onSuccess() {
                            openActivity(VideoActivity.class);
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, StoragePermissions.STORAGE_PERMISSIONS);
                    return;
                } else {
                    openActivity(VideoActivity.class);

                }


                break;
            case R.id.aiv_cast_photo://播放图片
                Analytics.logEvent("cast_btn_click", "photo");
                MyApplication.isDeviceConnected = mConnect.isSelected();
                if (!hasStoragePermission()) {
                    ConnectionHelper.requestPermission(requireActivity(), new DefaultListener() {
                        @Override
                        public void onSuccess() {
                            startActivityWithExtras(PhotoActivity.class, null, false);

                        }

                        @Override
                        public void onFailure() {

                        }
                    }, StoragePermissions.STORAGE_PERMISSIONS);
                    return;
                } else {
                    startActivityWithExtras(PhotoActivity.class, null, false);

                }


                break;
            case R.id.aiv_cast_screen://投屏
                // Opens without a permission check and without copying the connect icon into the
                // shared flag, unlike the other tiles.
                openActivity(ScreenActivity.class);
                Analytics.logEvent("cast_btn_click", "mirror");

                break;
            case R.id.cast_next:
                // A lastStatus of -1 means nothing is queued (the stop button sets it), so next
                // does nothing in that state.
                if (BaseActivity.lastStatus != -1) {
                    // Mode 1 seeks within the current item on the TV. The capability string is
                    // checked first, so a TV without fast-forward gets a toast instead of a
                    // command.
                    if (castMode == 1) {
                        if (DeviceManager.isConnected()) {
                            if (DeviceManager.device.hasCapability("MediaControl.FastForward")) {
                                if (DeviceManager.mediaControl != null) {
                                    DeviceManager.mediaControl.fastForward(commandListener);
                                }
                            } else {
                                // 已连接但设备不支持该功能时提示
                                ToastUtils.showToast(requireActivity(), R.string.not_support_tip);
                            }
                        } else {
                            // 未连接设备时提示
                            ToastUtils.showToast(requireActivity(), R.string.device_no_connect);
                        }
                    } else {
                        if (DeviceManager.isConnected()) {
                            // With one item or none, there is nothing to step to, but the bar is
                            // still marked playing and a ToggleState is posted.
                            if (BaseActivity.channelList.size() > 1) {
                                if (loopMode) {
                                    // The do-while draws again while the new index equals the old
                                    // one. For example, with lastStatus 1 a draw of 1 is repeated,
                                    // and any other draw is kept and played.
                                    int tempStatus = BaseActivity.lastStatus;
                                    do {
                                        BaseActivity.lastStatus = AppHelper.randomInt(BaseActivity.channelList.size());
                                    } while (BaseActivity.lastStatus == tempStatus);
                                    if (BaseActivity.lastStatus != -1) {
                                        mediaName.setText(BaseActivity.channelList.get(BaseActivity.lastStatus).filename);
                                        Glide.with(requireActivity()).load(BaseActivity.channelList.get(BaseActivity.lastStatus).filepath).into(mIvPlayMedia);
                                        ConnectionHelper.currentMedia = BaseActivity.channelList.get(BaseActivity.lastStatus);
                                        ConnectionHelper.playMedia(requireActivity(), BaseActivity.channelList.get(BaseActivity.lastStatus), castMode);
                                    }
                                } else {
                                    // Steps forward in order and wraps. With four items,
                                    // lastStatus 3 becomes 4, which is past the end, so item 0 is
                                    // played and lastStatus is reset to 0.
                                    if (ConnectionHelper.currentMedia != null) {
                                        BaseActivity.lastStatus = BaseActivity.lastStatus + 1;
                                        if (BaseActivity.lastStatus < BaseActivity.channelList.size()) {
                                            ConnectionHelper.currentMedia = BaseActivity.channelList.get(BaseActivity.lastStatus);
                                        } else {
                                            ConnectionHelper.currentMedia = BaseActivity.channelList.get(0);
                                            BaseActivity.lastStatus = 0;
                                        }
                                        // The title and artwork are updated from currentMedia
                                        // before playMedia sends the same item to the TV.
                                        mediaName.setText(ConnectionHelper.currentMedia.filename);
                                        Glide.with(requireActivity()).load(ConnectionHelper.currentMedia.filepath).into(mIvPlayMedia);

                                        ConnectionHelper.playMedia(requireActivity(), ConnectionHelper.currentMedia, castMode);
                                    }
                                }
                            }
                            // setPlayingState runs even when no step was taken. The ToggleState
                            // carries the current castMode, so every subscriber, including this
                            // fragment's onEvent, redraws the bar with the new item.
                            setPlayingState();
                            EventBus.getDefault().post(new ToggleState(true, castMode));
                        } else {
                            ToastUtils.showToast(requireActivity(), R.string.device_no_connect);
                        }
                    }
                }
                return;
            // Mirrors next. Mode 1 rewinds on the device, and other modes step back through
            // channelList, randomly or in order.
            case R.id.cast_last:
                if (BaseActivity.lastStatus != -1) {
                    if (castMode == 1) {
                        if (DeviceManager.isConnected()) {
                            if (DeviceManager.device.hasCapability("MediaControl.Rewind")) {
                                if (DeviceManager.mediaControl != null) {
                                    DeviceManager.mediaControl.rewind(commandListener);
                                }
                            } else
                                // 未支持时提示
                                ToastUtils.showToast(requireActivity(), R.string.not_support_tip);
                            // Posted after the rewind branch whether or not the capability was
                            // present.
                            EventBus.getDefault().post(new ToggleState(true, castMode));
                        } else
                            ToastUtils.showToast(requireActivity(), R.string.device_no_connect);
                    } else {
                        if (BaseActivity.channelList.size() > 1) {
                            if (loopMode) {
                                int tempStatus = BaseActivity.lastStatus;
                                do {
                                    BaseActivity.lastStatus = AppHelper.randomInt(BaseActivity.channelList.size());
                                } while (BaseActivity.lastStatus == tempStatus);
                                if (BaseActivity.lastStatus != -1) {
                                    mediaName.setText(BaseActivity.channelList.get(BaseActivity.lastStatus).filename);
                                    Glide.with(requireActivity()).load(BaseActivity.channelList.get(BaseActivity.lastStatus).filepath).into(mIvPlayMedia);
                                    ConnectionHelper.currentMedia = BaseActivity.channelList.get(BaseActivity.lastStatus);
                                    ConnectionHelper.playMedia(requireActivity(), BaseActivity.channelList.get(BaseActivity.lastStatus), castMode);
                                }
                            } else {
                                if (ConnectionHelper.currentMedia != null && BaseActivity.channelList.size() > 0) {
                                    // Steps back with wrap. Index 0 is first replaced by the list
                                    // size and then decremented, so with four items 0 becomes 3
                                    // and 2 becomes 1.
                                    BaseActivity.lastStatus = BaseActivity.lastStatus > 0 ? BaseActivity.lastStatus : BaseActivity.channelList.size();
                                    BaseActivity.lastStatus = BaseActivity.lastStatus - 1;
                                    ConnectionHelper.currentMedia = BaseActivity.channelList.get(BaseActivity.lastStatus);
                                    mediaName.setText(ConnectionHelper.currentMedia.filename);
                                    Glide.with(requireActivity()).load(BaseActivity.channelList.get(BaseActivity.lastStatus).filepath).into(mIvPlayMedia);
                                    ConnectionHelper.playMedia(requireActivity(), ConnectionHelper.currentMedia, castMode);
                                }
                            }
                            setPlayingState();
                            EventBus.getDefault().post(new ToggleState(true, castMode));
                        }
                    }
                }
                return;
            case R.id.cast_power://停止
                // Clears the shared queue state first, so other screens and later taps see nothing
                // playing. lastStatus -1 turns off next, last and replay.
                ConnectionHelper.currentMedia = null;
                BaseActivity.lastStatus = -1;
                BaseActivity.mediaPlaying = false;
                BaseActivity.slideshowPlaying = false;
                if (DeviceManager.isConnected()) {
                    // Closes the launch session on the TV when one exists. With no device only a
                    // toast is shown, and the local state is cleared either way.
                    if (DeviceManager.launchObject != null && DeviceManager.launchObject.launchSession != null) {
                        DeviceManager.launchObject.launchSession.close(null);
                    }
                } else ToastUtils.showMessage(requireActivity(), requireActivity().getResources().getString(R.string.device_no_connect), Toast.LENGTH_SHORT);
                setPausedState();
                // The bar stays hidden until a later ToggleState finds a current media, or the tab
                // is shown again with one.
                clPlay.setVisibility(View.GONE);
                if (handler != null && hideRunnable != null)
                    handler.removeCallbacks(hideRunnable);
                return;
            case R.id.cast_play_status://播放 暂停
                if (DeviceManager.isConnected()) {
                    // A selected icon stands for playing, so tapping it pauses and tapping an
                    // unselected icon resumes. The commands pass no listener, and the icon changes
                    // without waiting for the TV to answer.
                    if (ivPlayPause.isSelected()) {
                        if (DeviceManager.mediaControl != null) {
                            DeviceManager.mediaControl.pause(null);
                        }
                        setPausedState();
                    } else {
                        if (DeviceManager.mediaControl != null) {
                            DeviceManager.mediaControl.play(null);
                        }
                        setPlayingState();
                    }
                } else {
                    // Without a device, the icon is forced to paused and both shared flags are
                    // cleared.
                    setPausedState();
                    ToastUtils.showToast(requireActivity(), R.string.device_no_connect);
                }
                // mediaPlaying and slideshowPlaying are copied from the icon after the update, so other
                // screens see the same state through the ToggleState posted next.
                BaseActivity.mediaPlaying = ivPlayPause.isSelected();
                BaseActivity.slideshowPlaying = ivPlayPause.isSelected();
                EventBus.getDefault().post(new ToggleState(true, castMode));
                return;
            case R.id.media://进入播放界面
                boolean variant = BaseActivity.adviceEnabled;
                MediaBean mediaBean = ConnectionHelper.currentMedia;
                Intent intent;
                // In mode 2 the MIME type chooses the screen and selectedIndex: video gives
                // CastControlActivity with 3, audio gives the same screen with 2, and anything
                // else gives PhotoDetailActivity with 1. Other modes go to CastControlActivity and
                // leave selectedIndex as it was.
                if (castMode == 2) {
                    // The MIME type is lowercased before matching, so "Video/MP4" counts as video.
                    if (mediaBean.mimeType.toLowerCase().contains("video")) {
                        intent = new Intent(requireActivity(), CastControlActivity.class);
                        BaseActivity.selectedIndex = 3;
                    } else if (mediaBean.mimeType.toLowerCase().contains("audio")) {
                        intent = new Intent(requireActivity(), CastControlActivity.class);
                        BaseActivity.selectedIndex = 2;
                    } else {
                        intent = new Intent(requireActivity(), PhotoDetailActivity.class);
                        BaseActivity.selectedIndex = 1;
                    }
                } else {
                    intent = new Intent(requireActivity(), CastControlActivity.class);
                }
                // The extras carry the mode, the icon's playing state, the current media and its
                // list index for the opened screen.
                intent.putExtra("page", castMode);
                intent.putExtra("play_status", ivPlayPause.isSelected());
                intent.putExtra("intent_player_bean", mediaBean);
                intent.putExtra("position", BaseActivity.lastStatus);
                startActivity(intent);
                return;
            case R.id.replay:
                // Reverses what playEvent does on Finished: replay is hidden and play/pause shown
                // again. The item at lastStatus is replayed only when the list has items and a
                // position is set.
                ivReplay.setVisibility(View.INVISIBLE);
                ivPlayPause.setVisibility(View.VISIBLE);
                if (BaseActivity.channelList.size() > 0 && BaseActivity.lastStatus != -1)
                    ConnectionHelper.playMedia(requireActivity(), BaseActivity.channelList.get(BaseActivity.lastStatus), castMode);
                return;
            case R.id.iv_remote_header_vip:
                AnalyticsEvents.trackRemoteTopRightPremium();
                Intent intent1 = new Intent(getActivity(), SubscribeActivity.class);
                intent1.putExtra("page", 2);
                startActivity(intent1);
                return;
            case R.id.iv_remote_header_connect:
                showConnectPopup();
                return;
            default:
                return;
        }
        // Reached only by the cases that break out of the switch.
        maybeShowInterstitial();
    }


    /**
     * The type parameter erases to Object, so with EventBus event inheritance this method receives
     * every post, and only ToggleState is acted on. castMode and loopMode are updated even when
     * enabled is false, but the bar is redrawn only when enabled is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T event) {
        if (event instanceof ToggleState) {
            final ToggleState toggleState = (ToggleState) event;
            castMode = toggleState.level;
            loopMode = AppHelper.getBoolean(requireActivity(), "mode", false);
            if (toggleState.enabled) {
                MediaBean mediaBean = ConnectionHelper.currentMedia;
                if (mediaBean != null) {
                    // Mode 2 shows the file's artwork, with a music placeholder, and the step
                    // icons. Other modes show the control-bar image and the seek icons, matching
                    // what next and last do in each mode.
                    if (castMode == 2) {
                        Glide.with(requireActivity()).load(mediaBean.filepath).placeholder(R.drawable.music_default_cover).into(mIvPlayMedia);
                        ivCastLast.setImageResource(R.drawable.cast_last);
                        ivCastNext.setImageResource(R.drawable.cast_next);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.ctrl_bar_icon).into(mIvPlayMedia);
                        ivCastLast.setImageResource(R.drawable.ctrl_bar_back_10);
                        ivCastNext.setImageResource(R.drawable.ctrl_bar_fast_10);
                    }
                    mediaName.setText(mediaBean.filename);
                    clPlay.setVisibility(View.VISIBLE);


                } else clPlay.setVisibility(View.GONE);
            }
            // In photo mode (selectedIndex 1) the icon follows slideshowPlaying, and otherwise it
            // follows mediaPlaying. setPlayingState and setPausedState keep the two flags in step.
            ivPlayPause.setSelected(BaseActivity.selectedIndex == 1 ? BaseActivity.slideshowPlaying : BaseActivity.mediaPlaying);
        }
    }


    // 每第 6 次计数时尝试展示插屏广告
    public final void maybeShowInterstitial() {
        // The counter grows on every call, even when shouldShowInterstitial prevents the ad.
        adCounter++;
        // (adCounter + 1) % 6 == 0 holds at counts 5, 11, 17 and so on, so the first try comes on
        // the fifth counted tap and then every sixth.
        if (!shouldShowInterstitial() && (adCounter + 1) % 6 == 0) {
            AdManagerHolder.getInstance();
            // The close callback does nothing, so no screen change waits on the ad.
            AdConfig.getInstance().showAd(requireActivity(), AdUnitIds.adSet12, new AdShowListener() {
                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {
        switch (event.brand) {
            case "lg":
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                break;
            case "roku":
                ChannelFragment.remoteType = 2;
                // The result of connectToIp for the event's IP alone decides the icon and flag.
                if (connectToIp(event.ip)) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);
                AppHelper.putInt(MyApplication.appContext, "remote_type", ChannelFragment.remoteType);

                return;
            case "samsung":
                ChannelFragment.remoteType = 1;
                mConnect.setSelected(isConnected());
                MyApplication.isDeviceConnected = isConnected();
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);
                AppHelper.putInt(MyApplication.appContext, "remote_type", ChannelFragment.remoteType);
                return;
            default:
                break;
        }
        if (DeviceManager.isConnected()) {
            mConnect.setSelected(true);
            MyApplication.isDeviceConnected = true;

        } else {
            mConnect.setSelected(false);
            MyApplication.isDeviceConnected = false;
        }
        // Remote type 3 marks the DeviceManager path. onHiddenChanged and playEvent test 3, 1 and
        // 2 to choose how to check the connection.
        ChannelFragment.remoteType = 3;
        AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
        AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);

        AppHelper.putInt(MyApplication.appContext, "remote_type", ChannelFragment.remoteType);


    }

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

    // 当 Fragment 的可见性改变时进行处理
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the tab does work; hiding it changes nothing. The icon is recomputed from
        // the saved remote type. In the type-2 clause connectToIp comes first, so it runs with the
        // saved IP whenever the earlier clauses are false, whatever the type.
        if (!hidden) {
            Analytics.logEvent("cast_display");
            String now_activity_remote_ip = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
            if (ChannelFragment.remoteType == 3 && DeviceManager.isConnected()
                    || (ChannelFragment.remoteType == 1 && isConnected())
                    || (connectToIp(now_activity_remote_ip) && ChannelFragment.remoteType == 2)) {
                mConnect.setSelected(true);
            } else mConnect.setSelected(false);
            // A missing Wi-Fi link overrides the device check and clears the icon, but the shared
            // connected flag is not changed here.
            if (!ConnectionHelper.isWifiConnected(MyApplication.appContext)) mConnect.setSelected(false);
            MediaBean mediaBean = ConnectionHelper.currentMedia;
            if (mediaBean != null) {
                if (castMode == 2) {
                    // In mode 2, artwork is loaded only if the list has items and a position is
                    // set. The step icons and the title are set either way.
                    if (BaseActivity.channelList.size() > 0 && BaseActivity.lastStatus != -1)
                        Glide.with(requireActivity()).load(mediaBean.filepath).placeholder(R.drawable.music_default_cover).into(mIvPlayMedia);
                    ivCastLast.setImageResource(R.drawable.cast_last);
                    ivCastNext.setImageResource(R.drawable.cast_next);
                } else {
                    Glide.with(requireActivity()).load(R.drawable.ctrl_bar_icon).into(mIvPlayMedia);
                    ivCastLast.setImageResource(R.drawable.ctrl_bar_back_10);
                    ivCastNext.setImageResource(R.drawable.ctrl_bar_fast_10);
                }
                mediaName.setText(mediaBean.filename);
                clPlay.setVisibility(View.VISIBLE);
            } else clPlay.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playEvent(KeyValue keyValue) {
        if (keyValue.key.equals("playState")) {
            if (keyValue.value.equals(MediaControl.PlayStateStatus.Playing)) {
                ivPlayPause.setSelected(true);
                ivPlayPause.setVisibility(View.VISIBLE);
                ivReplay.setVisibility(View.INVISIBLE);

            } else if (keyValue.value.equals(MediaControl.PlayStateStatus.Finished)) {
                ivPlayPause.setSelected(false);
                ivPlayPause.setVisibility(View.INVISIBLE);
                ivReplay.setVisibility(View.VISIBLE);

            } else if (keyValue.value.equals(MediaControl.PlayStateStatus.Paused)) {
                ivPlayPause.setSelected(false);
            }
        }

        if (keyValue.key.equals("wifi_state")) {
            if (keyValue.value.equals("disconnected")) {
                mConnect.setSelected(false);

            } else {
                // Reconnected Wi-Fi reloads the bottom ad when interstitials are not in use, then
                // recomputes the icon the same way as onHiddenChanged.
                if (!shouldShowInterstitial()) {
                    loadCastAd();
                }
                String now_activity_remote_ip = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
                if ((ChannelFragment.remoteType == 3 && DeviceManager.isConnected())
                        || (ChannelFragment.remoteType == 1 && isConnected())
                        || ((connectToIp(now_activity_remote_ip) && ChannelFragment.remoteType == 2))

                ) {
                    if (mConnect != null)
                        mConnect.setSelected(true);
                } else if (mConnect != null) mConnect.setSelected(false);
            }
        }
    }

    public final void loadCastAd() {
        // Loads only while the fragment's activity is not finishing. The listener is registered
        // after loadAd. onAdLoaded does nothing and onAdFailed makes the view visible, so
        // visibility changes only through the failure callback.
        if (null != mCastAd && requireActivity() != null && !requireActivity().isFinishing()) {
            mCastAd.loadAd(requireActivity(), AdUnitIds.adSet1);
            mCastAd.setWifiNativeADListener(new RemoteAdView.RemoteAdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed() {
                    if (mCastAd != null) {
                        mCastAd.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * mediaPlaying is always set, but slideshowPlaying and the 8-second hideRunnable apply only in photo
     * mode (selectedIndex 1) with a valid position. Each call posts hideRunnable again without
     * removing an earlier post.
     */
    public final void setPlayingState() {
        BaseActivity.mediaPlaying = true;
        ivPlayPause.setSelected(true);
        // handler is created in onViewCreated, so this branch needs the view to have been created
        // first.
        if (BaseActivity.selectedIndex == 1 && BaseActivity.lastStatus != -1) {
            BaseActivity.slideshowPlaying = true;
            int tempSearch = BaseActivity.lastStatus;
            handler.postDelayed(hideRunnable, 8000);
        }
    }

    public final void setPausedState() {
        // Clears both shared flags and the icon together. onEvent reads one flag or the other by
        // selectedIndex, so it shows paused in any mode. Any pending hideRunnable post is also
        // cancelled.
        BaseActivity.mediaPlaying = false;
        BaseActivity.slideshowPlaying = false;
        ivPlayPause.setSelected(false);
        int temp = BaseActivity.lastStatus;
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }
}
