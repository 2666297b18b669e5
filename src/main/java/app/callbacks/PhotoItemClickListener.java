/*
 * Opens the photo detail screen for a tapped photo. It clears ConnectionHelper.currentMedia,
 * stores the adapter's whole data list as BaseActivity.channelList and the tapped index as
 * BaseActivity.lastStatus, then starts PhotoDetailActivity with the file name, page 1 and the
 * position. It can be built from an album screen or from PhotoFragment, and either way it keeps
 * only a Context for starting the activity.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.ui.activity.AlbumDetailActivity;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;
import com.calbetix.tvremote.universal.ui.fragment.PhotoFragment;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.analytics.Analytics;
import app.model.MediaBean;
import common.util.ConnectionHelper;
import roku.session.ConnectSession;

public class PhotoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final Context activity;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Analytics.logEvent("cast_photo_select_a_photo");
        ConnectionHelper.currentMedia = null;
        // Stored statically together with the position, so code outside this listener can find the
        // tapped photo in its list; each later tap replaces both.
        BaseActivity.channelList = adapter.getData();
        BaseActivity.channelList.size();
        ConnectSession session = BaseFragment.remoteClient;
        BaseActivity.lastStatus = position;
        MediaBean imageBean = BaseActivity.channelList.get(position);
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", imageBean.filename);
        bundle.putInt("page", 1);
        bundle.putInt("current_position", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public PhotoItemClickListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    /** The "All photos" tab: its activity starts the detail screen. */
    public PhotoItemClickListener(PhotoFragment fragment) {
        // requireActivity throws when the fragment is not attached, so build this only from an
        // attached fragment.
        this.activity = fragment.requireActivity();
    }
}
