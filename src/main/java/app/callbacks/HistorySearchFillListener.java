/*
 * Handles a click on a child view inside a history row by copying that entry's address into the
 * activity's search field, without opening any screen. It logs the same event as a row click, with
 * "arrow" in place of "link".
 */
package app.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.activity.HistoryActivity;

import ads.analytics.Analytics;

public class HistorySearchFillListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HistoryActivity activity;

    public HistorySearchFillListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Analytics.logEvent("web_search_input_btn_click", "arrow");
        HistoryBean historyBean = (HistoryBean) baseQuickAdapter.getData().get(i);
        // Replaces any text already in mEtSearch.
        activity.mEtSearch.setText(historyBean.getAddress());
    }
}
