/*
 * Starts casting a selected video. It puts the adapter's list in BaseActivity.channelList and
 * records selectedIndex 3 and the tapped position as lastStatus. It then refreshes the list so the
 * selection redraws, and opens CastControlActivity with page 2, the MediaBean and its position.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.model.MediaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.CastControlActivity;
import com.calbetix.tvremote.universal.ui.activity.VideoActivity;

import ads.analytics.Analytics;

public final class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoActivity activity;

    public VideoItemClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BaseActivity.channelList = activity.adapter.getData();
        Analytics.logEvent("cast_video_list_select_a_video");
        // lastStatus is reset to -1 here and set to position before notifyDataSetChanged, so the
        // rows redraw with the new selection.
        BaseActivity.lastStatus = -1;
        // selectedIndex 3 marks the video source, where MusicItemClickListener uses 2.
        BaseActivity.selectedIndex = 3;
        MediaBean mediaBean = (MediaBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(activity, CastControlActivity.class);
        intent.putExtra("page", 2);
        BaseActivity.lastStatus = position;
        activity.adapter.notifyDataSetChanged();
        intent.putExtra("intent_player_bean", mediaBean);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
