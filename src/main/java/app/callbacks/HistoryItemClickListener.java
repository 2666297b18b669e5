/*
 * Opens a tapped history entry in WebCastActivity. It logs the click with the "link" label, reads
 * the HistoryBean at the tapped position and starts the activity with that entry's address as the
 * "link" extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.activity.HistoryActivity;
import com.calbetix.tvremote.universal.ui.activity.WebCastActivity;

import ads.analytics.Analytics;

public class HistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Analytics.logEvent("web_search_input_btn_click", "link");
        // The cast assumes the adapter holds only HistoryBean items; i indexes the adapter's
        // current data list.
        HistoryBean historyBean = (HistoryBean) baseQuickAdapter.getData().get(i);
        Intent intent = new Intent(activity, WebCastActivity.class);
        // collect is sent as false for every history entry.
        intent.putExtra("collect", false);
        intent.putExtra("link", historyBean.getAddress());
        activity.startActivity(intent);
    }
}
