/*
 * Starts casting a selected music item. It publishes the adapter's list and the selection state
 * through BaseActivity's static fields, then refreshes the list so the selected row redraws.
 * Finally it opens CastControlActivity with the MediaBean and its position.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.model.MediaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.CastControlActivity;
import com.calbetix.tvremote.universal.ui.activity.MusicActivity;

import ads.analytics.Analytics;

public final class MusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MusicActivity activity;

    public MusicItemClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BaseActivity.channelList = activity.adapter.getData();
        Analytics.logEvent("cast_music_select_a_music");
        // lastStatus is reset to -1 here and set to position before notifyDataSetChanged, so the
        // refresh sees the new selection.
        BaseActivity.lastStatus = -1;
        // selectedIndex 2 marks the music source; VideoItemClickListener sets 3 but sends the same
        // page extra of 2.
        BaseActivity.selectedIndex = 2;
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
