/*
 * Drives the remote-control screen used while media or a web page is cast to a TV. One ButterKnife
 * click handler routes the buttons. Volume keys go, by ChannelFragment.remoteType, to the Connect
 * SDK volume control, to a key press over ConnectionHelper, or to the Samsung socket. Playback
 * keys go to DeviceManager.mediaControl, or to ConnectionHelper.playMedia with another item from
 * channelList. Position and play-state updates return as KeyValue events on the main thread and
 * update the seek bar, the time label and the play/replay buttons. The play state is shared with
 * other screens through mediaPlaying, ConnectionHelper.currentMedia and the ToggleState event,
 * while the random-order choice persists in shared preferences under "mode".
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import app.callbacks.MediaDurationListener;
import app.callbacks.PausePlaybackTask;
import app.model.KeyValue;
import app.model.MediaBean;
import app.model.ToggleState;
import app.util.AppHelper;
import app.util.ToastUtils;

import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The selected state of playPause means "playing" and the selected state of mode means "random
 * order". Every handler below reads and writes these two view states as its source of truth.
 */
public class CastControlActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.progress)
    public SeekBar progress;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.cl_progress)
    public ConstraintLayout clProgress;
    @BindView(R.id.replay)
    public ImageView mReplay;
    @BindView(R.id.last)
    public ImageView last;
    @BindView(R.id.next)
    public ImageView next;
    @BindView(R.id.iv_play_pause)
    public ImageView playPause;
    @BindView(R.id.mode)
    public ImageView mode;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.left_10)
    public ImageView left10;
    @BindView(R.id.right_10)
    public ImageView right10;
    /**
     * Tracks mute locally. It starts false on each new screen and is never read back from the TV.
     * Each supported press flips it and sends the new value.
     */
    public boolean muted = false;

    // 1 网页 2 视频/音频
    public int pageType;
    /**
     * Loaded in onCreate from the "now_activity_remote_index" preference, defaulting to 1. The
     * value 2 hides the progress row and the ten-second seek buttons for media pages.
     */
    public int remoteIndex;

    /**
     * The item handed over in the intent. After onCreate it is never null and its filename is
     * never null.
     */
    public MediaBean mediaBean;

    /**
     * Most cases log analytics after their action. The web event depends on pageType, while the
     * video or music event depends on selectedIndex (3 or 2). The two checks are independent, so
     * one press can log both.
     */
    @OnClick({R.id.iv_back, R.id.power, R.id.volume, R.id.vol_add, R.id.vol_reduce, R.id.last, R.id.iv_play_pause, R.id.next, R.id.mode,
            R.id.replay, R.id.left_10, R.id.right_10})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.volume:
                // Each volume path checks the connection first, then the device's
                // "VolumeControl.Any" capability. The toast text tells the user which of the two
                // checks failed.
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.volumeControl != null && (DeviceManager.device.hasCapability("VolumeControl.Any"))) {
                        // The flag flips only when the command is actually sent. A press on an
                        // unsupported device therefore leaves the local mute state unchanged.
                        muted = !muted;
                        DeviceManager.volumeControl.setMute(muted, null);
                    } else {
                        ToastUtils.showToast(this, R.string.your_device_no_support_volume_adjust);
                    }
                } else {
                    ToastUtils.showToast(this, R.string.device_no_connect);
                }
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "mute");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "mute");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "mute");
                }
                break;
            case R.id.vol_add:
                // Volume goes through a different channel for each remoteType. Type 3 uses the
                // Connect SDK volume control, type 2 sends a numeric key code to
                // DeviceManager.deviceIp, and type 1 sends the "KEY_VOLUP" command over the
                // Samsung socket, but only when that socket is open.
                if (ChannelFragment.remoteType == 3) {
                    if (DeviceManager.isConnected()) {
                        if (DeviceManager.volumeControl != null && (DeviceManager.device.hasCapability("VolumeControl.Any"))) {
                            DeviceManager.volumeControl.volumeUp(null);
                        } else {
                            ToastUtils.showToast(this, R.string.your_device_no_support_volume_adjust);
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.device_no_connect);
                    }
                } else if (ChannelFragment.remoteType == 2) {
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 19);
                } else if (ChannelFragment.remoteType == 1) {
                    if (BaseFragment.isConnected()) {
                        if (SamsungRemoteConnector.socket != null && SamsungRemoteConnector.socket.isOpen()) {
                            SamsungRemoteConnector.socket.send(BaseFragment.buildKeyCommand("KEY_VOLUP"));
                        }
                    }
                }
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "vol_add");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "vol_add");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "vol_add");
                }

                break;
            case R.id.vol_reduce:
                // This mirrors vol_add. The only differences are the Connect SDK call, the key
                // code and the "KEY_VOLDOWN" command.
                if (ChannelFragment.remoteType == 3) {
                    if (DeviceManager.isConnected()) {
                        if (DeviceManager.volumeControl != null && (DeviceManager.device.hasCapability("VolumeControl.Any"))) {
                            DeviceManager.volumeControl.volumeDown(null);
                        } else {
                            ToastUtils.showToast(this, R.string.your_device_no_support_volume_adjust);
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.device_no_connect);
                    }
                } else if (ChannelFragment.remoteType == 2) {
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 17);
                } else if (ChannelFragment.remoteType == 1) {
                    if (BaseFragment.isConnected()) {
                        if (SamsungRemoteConnector.socket != null && SamsungRemoteConnector.socket.isOpen()) {
                            SamsungRemoteConnector.socket.send(BaseFragment.buildKeyCommand("KEY_VOLDOWN"));
                        }
                    }
                }
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "vol_reduce");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "vol_reduce");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "vol_reduce");
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.power:
                // Resetting lastStatus, mediaPlaying and currentMedia makes the next opening of
                // this screen start fresh. onCreate then turns lastStatus -1 into 0, and because
                // currentMedia is null it calls playMedia again for the intent's item.
                lastStatus = -1;
                mediaPlaying = false;
                ConnectionHelper.currentMedia = null;

                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "power");
                } else {
                    if (selectedIndex == 3) {
                        Analytics.logEvent("cast_video_control_btn_click", "power");
                    } else if (selectedIndex == 2) {
                        Analytics.logEvent("cast_music_control_btn_click", "power");
                    }
                }

                // Closing the launch session ends playback on the TV. When nothing was launched,
                // the session close is skipped, but the local state is still cleared.
                MediaPlayer.MediaLaunchObject launchObject = DeviceManager.launchObject;
                if (launchObject != null && launchObject.launchSession != null) {
                    launchObject.launchSession.close(null);
                }
                showPaused();
                // progressActive is cleared together with the paused state, so the shared progress
                // flag also reflects that nothing is playing.
                DeviceManager.progressActive = false;
                // This tells subscribers, including onEvent here, to refresh the play button from
                // mediaPlaying.
                EventBus.getDefault().post(new ToggleState(true, pageType));
                // finish() only asks for the screen to close, so the following line still runs on
                // the still-bound view.
                finish();

                playPause.setSelected(false);
                break;
            case R.id.last:
                // For web pages, this button rewinds instead of changing items, and only if the
                // device reports MediaControl.Rewind. If the device is not connected, the early
                // return skips the ToggleState post as well.
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "last");
                    if (!DeviceManager.isConnected()) {
                        ToastUtils.showToast(this, R.string.device_no_connect);
                        return;
                    } else {
                        if (DeviceManager.device.hasCapability(MediaControl.Rewind)) {
                            if (DeviceManager.mediaControl != null) {
                                DeviceManager.mediaControl.rewind(commandListener);
                            }
                        } else {
                            ToastUtils.showToast(this, R.string.not_support_tip);
                        }
                    }
                    EventBus.getDefault().post(new ToggleState(true, pageType));
                } else {
                    if (selectedIndex == 3) {
                        Analytics.logEvent("cast_video_control_btn_click", "last");
                    } else if (selectedIndex == 2) {
                        Analytics.logEvent("cast_music_control_btn_click", "last");
                    }
                    // With zero or one item, there is nothing to step to. The return then skips
                    // both showPlaying and the ToggleState post.
                    if (channelList.size() <= 1) {
                        return;
                    }
                    // In random mode, the loop draws until the index differs from the current one,
                    // so the same item is never picked twice in a row. For example, with 3 items
                    // and lastStatus 1, draws repeat until they give 0 or 2.
                    if (mode.isSelected()) {
                        int old = lastStatus;
                        while (lastStatus == old) {
                            lastStatus = AppHelper.randomInt(channelList.size());
                        }
                        // Playback and the title change are skipped if the draw leaves lastStatus
                        // at -1.
                        if (lastStatus != -1) {
                            mTvTitle.setText(channelList.get(lastStatus).filename);
                            ConnectionHelper.currentMedia = channelList.get(lastStatus);
                            ConnectionHelper.playMedia(this, channelList.get(lastStatus), pageType);
                        }
                    } else {
                        if ((ConnectionHelper.currentMedia != null) && (channelList.size() > 0)) {
                            // This steps backward with wrap-around. With 4 items and lastStatus 0,
                            // it becomes 4 and then 3, the last item. With lastStatus 2, it
                            // becomes 1. A value of -1 also wraps to the last item.
                            lastStatus = lastStatus <= 0 ? channelList.size() : lastStatus;
                            lastStatus --;
                            ConnectionHelper.currentMedia = channelList.get(lastStatus);
                            mTvTitle.setText(ConnectionHelper.currentMedia.filename);
                            ConnectionHelper.playMedia(this, ConnectionHelper.currentMedia, pageType);
                        }
                    }
                    // The button shows "playing" even when no new item was started, for instance
                    // when currentMedia was null.
                    showPlaying();
                    ToggleState t = new ToggleState(true, pageType);
                    EventBus.getDefault().post(t);
                }
                break;
            case R.id.next:
                // For web pages, this button fast-forwards through commandListener, but only if
                // the device reports MediaControl.FastForward.
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "next");
                    if (DeviceManager.isConnected()) {
                        if (DeviceManager.device.hasCapability(MediaControl.FastForward)) {
                            if (DeviceManager.mediaControl != null) {
                                DeviceManager.mediaControl.fastForward(commandListener);
                            }
                        } else {
                            ToastUtils.showToast(this, R.string.not_support_tip);
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.device_no_connect);
                    }
                } else {
                    if (selectedIndex == 3) {
                        Analytics.logEvent("cast_video_control_btn_click", "next");
                    } else if (selectedIndex == 2) {
                        Analytics.logEvent("cast_music_control_btn_click", "next");
                    }
                    // Unlike the previous-item branch, list stepping here runs only while a device
                    // is connected. Otherwise only a toast is shown.
                    if (DeviceManager.isConnected()) {
                        if (channelList.size() > 1) {
                            if (mode.isSelected()) {
                                int old = lastStatus;
                                while (lastStatus == old) {
                                    lastStatus = AppHelper.randomInt(channelList.size());
                                }
                                if (lastStatus != -1) {
                                    mTvTitle.setText(channelList.get(lastStatus).filename);
                                    ConnectionHelper.currentMedia = channelList.get(lastStatus);
                                    ConnectionHelper.playMedia(this, channelList.get(lastStatus), pageType);
                                }
                            } else {
                                if (channelList.size() > 0) {
                                    // The sequential step runs only when lastStatus is a valid
                                    // index, so -1 does nothing here. With 4 items, lastStatus 3
                                    // becomes 4, which is out of range and wraps to item 0.
                                    // lastStatus 1 becomes 2.
                                    if ((lastStatus >= 0) && (lastStatus < channelList.size())) {
                                        lastStatus++;
                                        if (lastStatus < channelList.size()) {
                                            ConnectionHelper.currentMedia = channelList.get(lastStatus);
                                        } else {
                                            ConnectionHelper.currentMedia = channelList.get(0);
                                            lastStatus = 0;
                                        }
                                        ConnectionHelper.playMedia(this, ConnectionHelper.currentMedia, pageType);
                                        mTvTitle.setText(channelList.get(lastStatus).filename);
                                    }
                                }
                            }
                        }
                        showPlaying();
                        EventBus.getDefault().post(new ToggleState(true, pageType));
                    } else {
                        ToastUtils.showToast(this, R.string.device_no_connect);
                    }
                }
                break;
            case R.id.iv_play_pause:
                if (DeviceManager.isConnected()) {
                    // A selected button means the media is playing, so this press pauses it. The
                    // UI flips first, before the command is sent, and the command is skipped if no
                    // mediaControl exists.
                    if (playPause.isSelected()) {
                        // 暂停
                        showPaused();
                        if (DeviceManager.mediaControl != null) {
                            DeviceManager.mediaControl.pause(null);
                        }
                        if (pageType == 1) {
                            Analytics.logEvent("cast_web_control_btn_click", "play");
                        }
                        if (selectedIndex == 3) {
                            Analytics.logEvent("cast_video_control_btn_click", "play");
                        } else if (selectedIndex == 2) {
                            Analytics.logEvent("cast_music_control_btn_click", "play");
                        }
                    } else {
                        // 播放
                        if (DeviceManager.mediaControl != null) {
                            DeviceManager.mediaControl.play(null);
                        }
                        showPlaying();
                        if (pageType == 1) {
                            Analytics.logEvent("cast_web_control_btn_click", "pause");
                        }
                        if (selectedIndex == 3) {
                            Analytics.logEvent("cast_video_control_btn_click", "pause");
                        } else if (selectedIndex == 2) {
                            Analytics.logEvent("cast_music_control_btn_click", "pause");
                        }
                    }

                } else {
                    // When no device is connected, the button is forced to "paused" whatever its
                    // state was, so the line below stores false in mediaPlaying.
                    showPaused();
                    ToastUtils.showToast(this, R.string.device_no_connect);
                }
                // After any play/pause press, mediaPlaying mirrors the button. This includes the
                // forced pause when no device is connected.
                mediaPlaying = playPause.isSelected();
                break;
            case R.id.mode:
                // The toggle is saved right away under the same "mode" key that onCreate reads.
                // commit() writes synchronously, so the choice survives even if the screen is
                // killed soon after.
                mode.setSelected(!mode.isSelected());
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", mode.isSelected() ? "random" : "order");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", mode.isSelected() ? "random" : "order");
                }
                boolean status = this.mode.isSelected();
                SharedPreferences.Editor editor = AppHelper.getEditor(this);
                editor.putBoolean("mode", status);
                editor.commit();
                break;
            case R.id.replay:
                // This undoes the Finished layout set in playEvent. The current item at lastStatus
                // is replayed, and the play/pause state is left for later playState events to set.
                mReplay.setVisibility(View.INVISIBLE);
                playPause.setVisibility(View.VISIBLE);
                ConnectionHelper.playMedia(this, channelList.get(lastStatus), pageType);
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "replay");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "replay");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "replay");
                }
                break;
            case R.id.left_10:
                // Seeking needs an active launch session, a mediaControl and the MediaControl.Seek
                // capability. If any is missing, the press only logs analytics.
                if (DeviceManager.launchObject != null && DeviceManager.launchObject.launchSession != null) {
                    long position = progress.getProgress();
                    if (DeviceManager.mediaControl != null) {
                        if (DeviceManager.device.hasCapability(MediaControl.Seek)) {
                            // The jump starts from the seek bar's position, not from the TV's, and
                            // is clamped at zero. A position of 25000 seeks to 15000, while 4000
                            // gives -6000 and seeks to 0.
                            long seek = position - 10*1000;
                            if (seek < 0)
                                DeviceManager.mediaControl.seek(0, null);
                            else {
                                DeviceManager.mediaControl.seek(seek, null);
                            }
                        }
                    }
                }
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "left_10");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "left_10");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "left_10");
                }
                break;
            case R.id.right_10:
                if (DeviceManager.launchObject != null && DeviceManager.launchObject.launchSession != null) {
                    long position = progress.getProgress();
                    if (DeviceManager.mediaControl != null) {
                        if (DeviceManager.device.hasCapability(MediaControl.Seek)) {
                            // The jump is clamped to the seek bar's maximum. With a max of 60000,
                            // a position of 55000 gives 65000 and seeks to 60000.
                            long seek = position + 10*1000;
                            if (seek > progress.getMax())
                                DeviceManager.mediaControl.seek(progress.getMax(), null);
                            else {
                                DeviceManager.mediaControl.seek(seek, null);
                            }
                        }
                    }
                }
                if (pageType == 1) {
                    Analytics.logEvent("cast_web_control_btn_click", "right_10");
                }
                if (selectedIndex == 3) {
                    Analytics.logEvent("cast_video_control_btn_click", "right_10");
                } else if (selectedIndex == 2) {
                    Analytics.logEvent("cast_music_control_btn_click", "right_10");
                }

                break;
        }

    }


    /**
     * Shared by the rewind and fast-forward commands. On success it schedules
     * PausePlaybackTask.INSTANCE one second later and marks the button as playing. Errors are
     * ignored, which leaves the UI unchanged.
     */
    public ResponseListener<Object> commandListener = new ResponseListener<Object>() {
        @Override
        public void onSuccess(Object object) {
            if (DeviceManager.mediaControl != null) {
                // The task runs only when a mediaControl exists at the moment the command
                // succeeds.
                Handler handler = new Handler();
                handler.postDelayed(PausePlaybackTask.INSTANCE, 1000);
            }
            showPlaying();
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_control);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before any view is touched. The button then takes its starting
        // state from mediaPlaying, which other screens and the power button keep up to date.
        playPause.setSelected(mediaPlaying);
        // The current view state is passed as the default, so the saved "mode" value applies only
        // when one exists.
        boolean status = AppHelper.getBoolean(this, "mode", mode.isSelected());
        mode.setSelected(status);
        startTime.setText("0:00");
        endTime.setText("0:00");
        remoteIndex = AppHelper.getInt(this, "now_activity_remote_index", 1);
        if (getIntent() != null) {
            // Without a "page" extra, the screen treats itself as a media page (2).
            pageType = getIntent().getIntExtra("page", 2);
            // A reset lastStatus, such as -1 after the power button, is turned into index 0 so the
            // list buttons have a valid start.
            if (lastStatus == -1)
                lastStatus = 0;
            // A missing extra is replaced by an empty MediaBean, and a null filename by an empty
            // string. The title and the comparison below then always get a non-null name.
            if ((mediaBean = (MediaBean) getIntent().getSerializableExtra("intent_player_bean")) == null) {
                mediaBean = new MediaBean();
            }
            if (mediaBean.filename == null)
                mediaBean.filename = "";
            mTvTitle.setText(mediaBean.filename);

            MediaBean currentMedia = ConnectionHelper.currentMedia;
            // Playback starts only if nothing is current or the current item has a different
            // filename. Reopening the screen for the same item therefore does not restart it on
            // the TV.
            if (currentMedia == null || !currentMedia.filename.equals(mediaBean.filename)) {
                ConnectionHelper.playMedia(this, mediaBean, pageType);
            }
            // For media pages, the screen-shown event is chosen by whether the lower-cased MIME
            // type contains "video" or "audio". Other types log nothing.
            if (pageType == 2) {
                if (mediaBean.mimeType.toLowerCase().contains("video")) {
                    Analytics.logEvent("cast_video_control_display");
                } else if (mediaBean.mimeType.toLowerCase().contains("audio")) {
                    Analytics.logEvent("cast_music_control_display");
                }
            }
        }
        switch (pageType) {
            // Web pages dim and disable the previous, next and mode buttons. Media pages enable
            // them at full opacity.
            case 1:
                last.setAlpha(0.5f);
                next.setAlpha(0.5f);
                mode.setAlpha(0.5f);
                last.setEnabled(false);
                next.setEnabled(false);
                mode.setEnabled(false);
                break;
            case 2:
                last.setAlpha(1.0f);
                next.setAlpha(1.0f);
                mode.setAlpha(1.0f);
                last.setEnabled(true);
                next.setEnabled(true);
                mode.setEnabled(true);
                // INVISIBLE hides the seek row and the ten-second buttons but keeps their space in
                // the layout.
                if (remoteIndex == 2) {
                    clProgress.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    left10.setVisibility(View.INVISIBLE);
                    right10.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The mode is saved again when the screen is destroyed, under the same key as the click
        // handler, so the last toggle is kept either way.
        boolean status = mode.isSelected();
        SharedPreferences.Editor editor = AppHelper.getEditor(this);
        editor.putBoolean("mode", status);
        editor.commit();

    }

    /**
     * Because T erases to Object, EventBus registers this method for events of any type. The
     * instanceof check keeps only ToggleState. The null check covers events that arrive before the
     * views are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T e) {
        if (e instanceof ToggleState) {
            if (playPause != null) {
                // mediaPlaying carries the play state across screens. It is written on play/pause and
                // power, and read back in onCreate.
                playPause.setSelected(mediaPlaying);
            }
        }
    }

    /**
     * Handles two keys. "progressbar" carries the current position as a Long. "playState" carries
     * a Connect SDK play-state value. Any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playEvent(KeyValue keyValue) {
        if (keyValue.key.equals("progressbar")) {
            startTime.setText(ConnectionHelper.formatTime((Long) keyValue.value));
            // The Long is unboxed and then narrowed to int for the SeekBar. The left_10 and
            // right_10 buttons later read this same value as their starting point.
            progress.setProgress((int) (long) keyValue.value);
            MediaControl mediaControl = DeviceManager.mediaControl;
            // A fresh duration request is made on every progress update. MediaDurationListener
            // receives this activity to apply the result.
            if (mediaControl != null) {
                // 获取媒体时长
                mediaControl.getDuration(new MediaDurationListener(this));
            }
        }
        if (keyValue.key.equals("playState")) {
            // A Playing state restores the play/pause button and hides replay. A Finished state
            // swaps them so only replay shows. A Paused state just clears the selection, and any
            // other state changes nothing.
            if (keyValue.value.equals(MediaControl.PlayStateStatus.Playing)) {
                playPause.setSelected(true);
                playPause.setVisibility(View.VISIBLE);
                mReplay.setVisibility(View.INVISIBLE);
            } else if (keyValue.value.equals(MediaControl.PlayStateStatus.Finished)) {
                playPause.setSelected(false);
                playPause.setVisibility(View.INVISIBLE);
                mReplay.setVisibility(View.VISIBLE);
            } else if (keyValue.value.equals(MediaControl.PlayStateStatus.Paused)) {
                playPause.setSelected(false);
            }
        }
    }

    /**
     * Marks the button as playing. The play/pause case reads this selection back to decide whether
     * the next press pauses or plays.
     */
    public final void showPlaying() {
        playPause.setSelected(true);
    }

    /**
     * Marks the button as paused. The play/pause handler stores this selection into mediaPlaying
     * after each press.
     */
    public final void showPaused() {
        playPause.setSelected(false);
    }

    @Override
    public void onBackPressed() {
        // The ToggleState is posted before the screen closes, so subscribers refresh their play
        // buttons from mediaPlaying while this screen is still the one returning.
        EventBus.getDefault().post(new ToggleState(true, pageType));

        super.onBackPressed();
    }

}
