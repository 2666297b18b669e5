/*
 * Reloads every stored HistoryBean row through LitePal and replaces the history adapter's data
 * with it. It reaches the activity through the HistoryTask's activity field.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.activity.HistoryActivity;

import org.litepal.LitePal;

public class LoadHistoryRunnable implements Runnable {
    public final HistoryActivity.HistoryTask task;

    public LoadHistoryRunnable(HistoryActivity.HistoryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // An empty id array applies no id filter, so all rows are loaded.
        this.task.activity.adapter.setNewData(LitePal.findAll(HistoryBean.class, new long[0]));
    }
}
