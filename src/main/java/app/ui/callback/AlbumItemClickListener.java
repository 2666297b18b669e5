package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.connectsdk.service.capability.MediaPlayer;
import com.calbetix.tvremote.universal.ui.activity.AlbumDetailActivity;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.AlbumFragment;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import app.model.MediaGroup;
import roku.session.ConnectSession;

/**
 * Opens AlbumDetailActivity for the tapped group. The items go through the static
 * BaseActivity.channelList; the bundle carries only the name, page and count.
 */
public class AlbumItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AlbumFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ads.analytics.Analytics.logEvent("cast_photo_select_a_photo");
        // i indexes the adapter's current data directly, so it must be a valid position in that
        // list.
        MediaGroup mediaGroup = (MediaGroup) adapter.getData().get(i);
        BaseActivity.channelList = mediaGroup.items;
        // Close any media session still running on the TV before opening the album.
        MediaPlayer.MediaLaunchObject mediaLaunchObject = DeviceManager.launchObject;
        if (mediaLaunchObject != null) {
            mediaLaunchObject.launchSession.close(null);
        }
        BaseActivity.channelList.size();
        ConnectSession remoteClient = BaseFragment.remoteClient;
        Bundle bundle = new Bundle();
        bundle.putString("name", mediaGroup.name);
        bundle.putInt("page", 2);
        // count is the size of the same list just stored in currentMediaList.
        bundle.putInt("count", mediaGroup.items.size());
        this.fragment.startActivityWithExtras(AlbumDetailActivity.class, bundle, false);
    }

    public AlbumItemClickListener(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }
}
