package com.calbetix.tvremote.universal.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.HistoryAdapter;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.dialog.ClearHistoryDialog;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import app.callbacks.HistoryItemClickListener;
import app.callbacks.HistorySearchFillListener;
import app.callbacks.HistorySearchListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Lists the visited addresses (HistoryBean); a row opens WebCastActivity, its arrow fills the
 * search box, and Clear asks ClearHistoryDialog to delete them all.
 */
public class HistoryActivity extends BaseActivity {
    public ClearEditText mEtSearch;
    public View mClearHistory;
    /** One adapter under the two names its callers use. */
    public HistoryAdapter adapter, historyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mEtSearch = findViewById(R.id.et_search);
        mClearHistory = findViewById(R.id.clear_history);
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = adapter = new HistoryAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rvHistory);
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
        adapter.setOnItemChildClickListener(new HistorySearchFillListener(this));
        mEtSearch.setOnEditorActionListener(new HistorySearchListener(this));
        mClearHistory.setOnClickListener(v -> new ClearHistoryDialog(new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_clear_history, false), new ClearHistoryCallback(this)).show());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    /** Reads the list each time the screen comes back, as a page opened from here adds to it. */
    @Override
    protected void onResume() {
        super.onResume();
        List<HistoryBean> history = LitePal.findAll(HistoryBean.class);
        adapter.setNewData(history);
        mClearHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Reloads the list (LoadHistoryRunnable). */
    public static class HistoryTask {
        public final HistoryActivity activity;

        public HistoryTask(HistoryActivity activity) {
            this.activity = activity;
        }
    }

    /** The same task as the listener ClearHistoryDialog casts to, which reads its activity as this$0. */
    public static class ClearHistoryCallback extends HistoryTask implements ClearHistoryDialog.ClearListener {
        public final HistoryActivity this$0;

        public ClearHistoryCallback(HistoryActivity activity) {
            super(activity);
            this$0 = activity;
        }
    }
}
