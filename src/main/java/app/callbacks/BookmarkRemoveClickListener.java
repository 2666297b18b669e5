/*
 * Handles a click on a child view of a bookmark row. It clears the isCollect flag of every stored
 * BookmarkBean with that row's address, then has the activity refresh its bookmarks and logs the
 * click under the bookmarks label.
 */
package app.callbacks;

import android.content.ContentValues;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;

import java.util.Objects;

import org.litepal.LitePal;

import ads.analytics.Analytics;

public final class BookmarkRemoveClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Activity reference
     */
    public final WebSearchActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WebSearchActivity activity = this.activity;
        Objects.requireNonNull(activity);
        BookmarkBean bean = (BookmarkBean) baseQuickAdapter.getData().get(position);
        ContentValues values = new ContentValues();
        values.put("isCollect", false);
        // Matches on address, so rows that share an address are all un-collected together; rows
        // are updated rather than deleted.
        LitePal.updateAll(BookmarkBean.class, values, "address= ?", bean.getAddress());
        activity.refreshBookmarks();
        Analytics.logEvent("web_main_btn_click", "bookmarks");
    }

    /**
     * @param activity Activity context
     */
    public BookmarkRemoveClickListener(WebSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
