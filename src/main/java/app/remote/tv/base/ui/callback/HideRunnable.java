package app.remote.tv.base.ui.callback;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;
import com.calbetix.tvremote.universal.ui.fragment.CastFragment;

import app.device.DeviceManager;
import common.util.ConnectionHelper;

/**
 * The Cast tab's photo slideshow while PhotoDetailActivity is not shown: every 8 s, as long as the slideshow plays
 * (BaseActivity.slideshowPlaying), the next photo of channelList (wrapping to the first) goes to the TV and the mini bar.
 */
public class HideRunnable implements Runnable {
    public final CastFragment fragment;

    public HideRunnable(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PhotoDetailActivity.isVisible || !BaseActivity.slideshowPlaying || BaseActivity.channelList.isEmpty()
                || !fragment.isAdded()) return;
        BaseActivity.lastStatus = (BaseActivity.lastStatus + 1) % BaseActivity.channelList.size();
        if (DeviceManager.isConnected()) {
            ConnectionHelper.castPhoto(fragment.requireActivity(), BaseActivity.channelList, BaseActivity.lastStatus);
        }
        fragment.mediaName.setText(BaseActivity.channelList.get(BaseActivity.lastStatus).filename);
        fragment.handler.postDelayed(this, 8000);
    }
}
