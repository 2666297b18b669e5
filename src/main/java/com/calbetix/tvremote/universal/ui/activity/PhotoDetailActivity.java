/*
 * Shows the photos in channelList as a horizontal pager and sends the current one to the TV
 * through ConnectionHelper.castPhoto whenever DeviceManager reports a connection. The previous and
 * next buttons and the auto-play loop all move pageIndex with wrap-around, then scroll the list,
 * update the counter text and cast. startAutoPlay chains a Handler runnable with a
 * SlideCountDownTimer that fills the progress bar. stopAutoPlay, the power button and incoming
 * ToggleState events end that loop. Shared flags such as slideshowPlaying, mediaPlaying and
 * lastStatus carry the state across screens.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.connectsdk.service.capability.MediaPlayer;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.PhotoDetailAdapter;
import com.calbetix.tvremote.universal.ui.view.RecyclerViewPageChangeListenerHelper;

import app.device.DeviceManager;
import app.model.ToggleState;
import app.callbacks.PhotoDetailEnableRunnable;
import app.callbacks.PhotoPageChangeListener;

import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen pager over channelList that steps photos by hand or every 8 s while slideshowPlaying is
 * true. lastStatus keeps the page between visits and is -1 once casting is stopped.
 */
public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    /**
     * Built in onCreate from channelList, so adapter positions and pageIndex values refer to the
     * same list entries.
     */
    public PhotoDetailAdapter adapter;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.page)
    public TextView tvPage;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.play_pause)
    public ImageView playPause;
    @BindView(R.id.tv_name)
    public TextView tvName;

    /**
     * Zero-based position in channelList. Each step wraps it back into 0..size-1, and only the
     * play branch briefly sets it one lower.
     */
    public int pageIndex;

    /**
     * These three are set by startAutoPlay and nulled by stopAutoPlay. onDestroy uses whatever is
     * still stored to cancel pending work.
     */
    public SlideCountDownTimer countDownTimer;
    public Handler handler;
    public Runnable progressRunnable;
    /**
     * While false, play/pause clicks return before touching any state.
     */
    public boolean slideshowReady = false;

    /**
     * Static, so it is shared by all instances. It is set true in onCreate and false in onStop.
     */
    public static boolean isVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.bind(this);
        
        // 初始化播放状态
        playPause.setSelected(slideshowPlaying);
        
        // 設置初始進度
        progressBar.setMax(8000);
        startTime.setText("0:00");
        endTime.setText("0:08");
        
        isVisible = true;
        // When slideshowPlaying is still true, the slideshow resumes and its first advance comes after a
        // full 8 s.
        if (slideshowPlaying) {
            startAutoPlay(8000);
        }
        if (getIntent() != null) {
            // The value kept is lastStatus, or 0 when lastStatus is -1, so the page extra does not
            // decide the start page.
            pageIndex = getIntent().getIntExtra("page", 1);
            pageIndex = lastStatus == -1 ? 0 : lastStatus;
            String name = getIntent().getStringExtra("name");
            tvName.setText(name);
            int pageCount = channelList.size();
            // When connected, the starting photo is cast at once, and PhotoDetailEnableRunnable
            // runs 2000 ms later on the play button's queue.
            if (DeviceManager.isConnected()) {
                ConnectionHelper.castPhoto(this, channelList, pageIndex);
                playPause.postDelayed(new PhotoDetailEnableRunnable(this), 2000);
            }
        }

        // A horizontal manager plus PagerSnapHelper makes swipes settle on whole photos. The list
        // is scrolled to pageIndex before the snap helper is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvData.setLayoutManager(linearLayoutManager);
        adapter = new PhotoDetailAdapter(channelList);
        rvData.setAdapter(adapter);
        rvData.scrollToPosition(pageIndex);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvData);
        // Swipe-driven page changes reach PhotoPageChangeListener through the snap-aware scroll
        // helper, separately from the button handlers below.
        PhotoPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
        RecyclerViewPageChangeListenerHelper helper = new RecyclerViewPageChangeListenerHelper(snapHelper, pageChangeListener);
        rvData.addOnScrollListener(helper);

        Analytics.logEvent("cast_photo_control_display");

        updatePageText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T msg) {
        if (msg instanceof ToggleState) {
            if (playPause != null) {
                playPause.setSelected(slideshowPlaying);
                if (!slideshowPlaying) {
                    stopAutoPlay();
                }
            }
        }
    }

    /**
     * Shows a 1-based position. With 5 photos, index 0 shows "1/5" and index 4 shows "5/5".
     */
    public final void updatePageText() {
        if (pageIndex == 0) {
            this.tvPage.setText("1/" + channelList.size());
        } else {
            this.tvPage.setText((pageIndex + 1) + "/" + channelList.size());
        }
    }

    @OnClick(value = {R.id.iv_back, R.id.iv_power, R.id.last, R.id.next, R.id.play_pause})
    public void click(View v) {
        // Without a connection the search popup opens, but the switch still runs; only the
        // castPhoto calls are skipped.
        if (!DeviceManager.isConnected()) {
            showSearchPopup();
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_power:
                // Power clears the shared flags, sets lastStatus to -1, closes any open launch
                // session, stops the loop, posts ToggleState(true, 2) and closes the screen.
                ConnectionHelper.currentMedia = null;
                playPause.setSelected(false);
                mediaPlaying = false;
                slideshowPlaying = false;
                lastStatus = -1;
                MediaPlayer.MediaLaunchObject launchObject = DeviceManager.launchObject;
                if (launchObject != null) {
                    launchObject.launchSession.close(null);
                }
                stopAutoPlay();
                EventBus.getDefault().post(new ToggleState(true, 2));
                finish();
                Analytics.logEvent("cast_photo_control_btn_click", "exit");
                return;
            case R.id.last:
                // Wraps backward: with 5 photos, index 0 becomes 5 and then 4 after the decrement,
                // while index 3 simply becomes 2.
                pageIndex = pageIndex <= 0 ? channelList.size() : pageIndex;
                pageIndex--;
                updatePageText();
                rvData.scrollToPosition(pageIndex);
                if (DeviceManager.isConnected()) {
                    ConnectionHelper.castPhoto(this, channelList, pageIndex);
                }
                Analytics.logEvent("cast_photo_control_btn_click", "backward");
                break;
            case R.id.next:
                // Wraps forward: with 5 photos, index 4 goes to 0 and index 2 goes to 3.
                if (pageIndex < channelList.size() - 1) {
                    pageIndex++;
                } else {
                    pageIndex = 0;
                }
                updatePageText();
                rvData.scrollToPosition(pageIndex);
                if (DeviceManager.isConnected()) {
                    ConnectionHelper.castPhoto(this, channelList, pageIndex);
                }
                Analytics.logEvent("cast_photo_control_btn_click", "forward");
                break;
            case R.id.play_pause:
                if (!slideshowReady) {
                    return;
                }
                
                if (playPause.isSelected()) {
                    // 暂停操作
                    playPause.setSelected(false);
                    mediaPlaying = false;
                    slideshowPlaying = false;
                    progressBar.setProgress(0);
                    stopAutoPlay();
                    Analytics.logEvent("cast_photo_control_btn_click", "pause");
                } else {
                    // 开始播放
                    pageIndex = pageIndex >= 0 ? pageIndex - 1 : pageIndex;
                    // 重置时间显示
                    startTime.setText("0:00");
                    endTime.setText("0:08");
                    playPause.setSelected(true);
                    mediaPlaying = true;
                    slideshowPlaying = true;
                    startAutoPlay(0);  // 立即开始自动播放
                    Analytics.logEvent("cast_photo_control_btn_click", "play");
                }
                return;
            default:
                return;
        }
        // Reached only by the previous and next cases, which break; every other case returns
        // first.
        lastStatus = pageIndex;
    }

    /**
     * After delay ms the runnable advances a page, sends it, and reposts itself every 8000 ms
     * while slideshowPlaying stays true. Each call stores a new Handler, runnable and timer in the
     * fields.
     */
    public final void startAutoPlay(int delay) {
        // 創建計時器，設置為8秒
        countDownTimer = new SlideCountDownTimer(8000, 100);
        // The timer ticks every 100 ms across 8000 ms, driving the label and bar through
        // SlideCountDownTimer.onTick.
        startTime.setText("0:00");
        
        // 創建 Handler 來處理自動翻頁
        handler = new Handler();
        // Each run stops once the button is deselected; otherwise it advances pageIndex with
        // wrap-around and stores the result in lastStatus before scrolling.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (!playPause.isSelected()) {
                    if (handler != null) {
                        handler.removeCallbacks(this);
                    }
                    return;
                }

                // 切換到下一個圖片
                if (pageIndex < channelList.size() - 1) {
                    pageIndex++;
                } else {
                    pageIndex = 0;
                }
                
                // 更新當前頁面
                lastStatus = pageIndex;
                
                if (rvData != null) {
                    rvData.scrollToPosition(pageIndex);
                    updatePageText();
                }

                // With no connection the flags and button are cleared and nothing is reposted, so
                // the loop ends after this page.
                if (!DeviceManager.isConnected()) {
                    if (playPause.isSelected()) {
                        playPause.setSelected(false);
                        mediaPlaying = false;
                        slideshowPlaying = false;
                    }
                } else {
                    playPause.setSelected(true);
                    mediaPlaying = true;
                    tvName.setText(channelList.get(pageIndex).filename);
                    // Restarting the timer each page resets the bar to count the new 8000 ms step
                    // from zero.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    // Casting and the repost happen only while slideshowPlaying stays true;
                    // otherwise the pending runnable is removed.
                    if (slideshowPlaying) {
                        ConnectionHelper.castPhoto(PhotoDetailActivity.this, channelList, lastStatus);
                        // 設置下一次翻頁的延遲為8秒
                        handler.postDelayed(this, 8000);
                    } else {
                        if (handler != null && progressRunnable != null) {
                            handler.removeCallbacks(progressRunnable);
                        }
                    }
                }
            }
        };

        // 按指定延迟开始翻页
        handler.postDelayed(progressRunnable, delay);
        
        // 啟動計時器
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * slideshowPlaying goes false first. Callbacks are removed before the fields are nulled, because
     * removal needs both references.
     */
    public final void stopAutoPlay() {
        slideshowPlaying = false;
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
        if (handler != null) {
            handler = null;
        }
        // cancel also suppresses onFinish, so the bar and label are not reset from here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending work without nulling the fields, and posts the same ToggleState(true, 2)
        // as the power button.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().post(new ToggleState(true, 2));
    }

    @Override
    public void onBackPressed() {
        // slideshowPlaying is taken from the button before the screen closes, so a running slideshow
        // stays marked as playing.
        boolean isPlay = playPause.isSelected();
        slideshowPlaying = isPlay;
        super.onBackPressed();
        // Read after super.onBackPressed, so mediaPlaying mirrors the button state at the moment
        // the screen closes.
        mediaPlaying = playPause.isSelected();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onCreate sets this back to true when the screen is created again.
        isVisible = false;
    }

    /**
     * An inner class so it can reach the activity's views; at a 100 ms interval it delivers about
     * 80 ticks per step.
     */
    public class SlideCountDownTimer extends CountDownTimer {
        public SlideCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Updated only while playing. For example, 4300 ms left puts 3700 on the bar and
            // ConnectionHelper.formatTime(3700) in the start label.
            if (playPause.isSelected()) {
                startTime.setText(ConnectionHelper.formatTime(8000 - millisUntilFinished));
                progressBar.setProgress((int) (8000 - millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            // Runs regardless of play state, so each finished 8000 ms step returns the bar and
            // start label to zero.
            progressBar.setProgress(0);
            startTime.setText("0:00");
        }
    }

}
