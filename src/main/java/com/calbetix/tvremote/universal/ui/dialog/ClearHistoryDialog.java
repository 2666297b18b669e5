/*
 * Confirmation dialog for clearing the browsing history. Clear hides the history screen's clear
 * control, deletes every stored HistoryBean row through LitePal and posts a reload one second
 * later. Cancel only dismisses. The listener must be a HistoryActivity.ClearHistoryCallback,
 * because the click handler casts it to that type to reach the activity.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.activity.HistoryActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.callbacks.LoadHistoryRunnable;
import ads.analytics.Analytics;

import org.litepal.LitePal;

public class ClearHistoryDialog extends MaterialDialog {
    public static final int DEFAULT_MODE = 0;

    public ClearListener listener;

    /**
     * The listener is stored before binding. The width is 0.7416667 of the screen, so 1080 px
     * gives 801.
     */
    public ClearHistoryDialog(MaterialDialog.Builder builder, ClearHistoryDialog.ClearListener listener) {
        super(builder);
        this.listener = listener;
        ButterKnife.bind(this, getCustomView());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.7416667f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @OnClick({R.id.tv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                Analytics.logEvent("web_search_input_btn_click", "clear");
                // Passing any other ClearListener makes this cast throw ClassCastException.
                HistoryActivity.ClearHistoryCallback callback = (HistoryActivity.ClearHistoryCallback) listener;
                callback.this$0.mClearHistory.setVisibility(View.GONE);
                // When the activity has no adapter, no rows are deleted and no reload is posted,
                // though the clear control is still hidden and the dialog still dismisses.
                if (callback.this$0.historyAdapter != null) {
                    LitePal.deleteAll(HistoryBean.class);
                    // A Handler built with no argument uses the current thread's looper, which
                    // here is the thread handling the click. The reload runs 1000 ms later.
                    new Handler().postDelayed(new LoadHistoryRunnable(callback), 1000L);
                }
                break;
            case R.id.tv_cancel:
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Has no methods; it only types the listener that the clear click casts.
     */
    public interface ClearListener {
    }
}
