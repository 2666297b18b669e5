/*
 * Rating prompt whose static showRateDialog builds and returns the dialog on every call. It counts
 * calls in preferences and shows the dialog only while fewer than two calls came before. The
 * not-now button stores the "rate_cancel" flag, logs the click, tells the callback and dismisses.
 * onRatingBarReady hands the caller the bound bar so it can handle ratings itself.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.AppHelper;
import ads.analytics.Analytics;

public class RateDialog extends MaterialDialog {
    /**
     * Static, holding the application context of the last activity passed to showRateDialog; the not-now click writes
     * preferences through it.
     */
    public static Context context;

    public Callback listener;

    @BindView(R.id.ratingBar)
    public RatingBar mRatingBar;

    /**
     * The width is 0.8333333 of the screen, so 1080 px gives 899. The listener must not be null,
     * since onRatingBarReady is called at once with the bound bar.
     */
    public RateDialog(MaterialDialog.Builder builder, Callback listener) {
        super(builder);
        ButterKnife.bind(this, getCustomView());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (common.util.ConnectionHelper.getScreenWidth(getContext()) * 0.8333333f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.listener = listener;
        listener.onRatingBarReady(mRatingBar);
    }

    /**
     * Trace: a stored count of 0 shows the dialog and stores 1; a count of 1 shows it and stores
     * 2; a count of 2 does not show it and stores 3. The event is logged, and the count
     * incremented, on every call, including when the activity is finishing.
     */
    public static RateDialog showRateDialog(@NonNull FragmentActivity fragmentActivity, Callback listener) {

        RateDialog.context = fragmentActivity.getApplicationContext();
        int rateShowCount = AppHelper.getInt(fragmentActivity, MyApplication.rateShowCountKey, 0);

        Analytics.logEvent("rating_display");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragmentActivity);
        builder.customView(R.layout.dialog_rate, false);
        builder.canceledOnTouchOutside(false);

        RateDialog rateDialog = new RateDialog(builder, listener);

        if (rateShowCount < 2 && !fragmentActivity.isFinishing()) {
            rateDialog.show();
        }

        rateShowCount += 1;
        SharedPreferences.Editor editor = AppHelper.getEditor(fragmentActivity);
        editor.putInt(MyApplication.rateShowCountKey, rateShowCount);
        // commit writes the new count synchronously before the dialog is returned.
        editor.commit();

        return rateDialog;
    }

    @OnClick(R.id.tv_not_now)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_now:
                // This uses the static context saved by showRateDialog, so the dialog has to come
                // from that method.
                AppHelper.putBoolean(context, "rate_cancel", true);
                Analytics.logEvent("rating_btn_click", "not_now");
                listener.onLater();
                dismiss();
                break;
        }
    }


    public interface Callback {

        void onLater();

        void onRatingBarReady(RatingBar ratingBar);
    }
}
