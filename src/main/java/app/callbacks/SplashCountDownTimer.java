/*
 * Drives the splash progress bar and decides what follows when the countdown ends. Each tick sets
 * the bar to the elapsed milliseconds, and once an ad is ready and AdConfig allows adSet6, it ends
 * the countdown early. On finish, if no remote IP is saved, it shows a TvDeviceDialog listing the
 * discovered devices and reveals Continue only after that dialog is dismissed. When an IP is
 * saved, Continue shows at once.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.ad.click.AdUnitIds;
import app.util.AppHelper;

import ads.analytics.Analytics;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;

import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SplashActivity;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;

import java.util.List;

public class SplashCountDownTimer extends CountDownTimer {
    /**
     * The device list must be longer than this value before the dialog is built.
     */
    public static final int DEFAULT_INDEX = 0;
    /** Read by TvDeviceDialog's cancel. */
    public static int count;
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashActivity;

    }

    @Override
    public void onFinish() {
        Analytics.logEvent("splash_loading_finish");
        activity.progressBar.setVisibility(View.INVISIBLE);
        // An empty saved now_activity_remote_ip means no TV has been stored yet, and only then is
        // the device dialog offered.
        if (TextUtils.isEmpty(AppHelper.getString(activity, "now_activity_remote_ip", ""))) {
            // isPaused blocks the dialog once the activity is paused. It is set to true below, so
            // a repeated onFinish does not open a second dialog.
            if (activity.discoveredDevices.size() > DEFAULT_INDEX && !activity.isPaused) {
                List<ConnectableDevice> list = activity.discoveredDevices;
                DefaultTvDeviceDialogListener listener = DefaultTvDeviceDialogListener.INSTANCE;
                TvDeviceDialog.context = activity;
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                builder.customView(R.layout.dialog_tv_device, false);
                builder.canceledOnTouchOutside(false);
                TvDeviceDialog dialog;
                if (list.size() > 0) {
                    dialog = new TvDeviceDialog(builder, list, listener);
                    dialog.show();
                    Analytics.logEvent("splash_connect_display");
                } else {
                    dialog = null;
                }
                // Storing the dialog, or null, on the activity lets the code below attach the
                // dismiss listener to it.
                activity.tvDeviceDialog = dialog;
                activity.isPaused = true;
            }

            // When the device branch was skipped, this is whatever dialog the activity already
            // holds, which may be null.
            Dialog tvDeviceDialog = activity.tvDeviceDialog;

            // With a dialog, showing Continue and logging its event wait until the dialog is
            // dismissed; without one, both happen immediately.
            if (tvDeviceDialog != null) {
                tvDeviceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        activity.tvContinue.setVisibility(View.VISIBLE);
                        Analytics.logEvent("splash_continue_display");
                    }
                });
            } else {
                this.activity.tvContinue.setVisibility(View.VISIBLE);
                Analytics.logEvent("splash_continue_display");
            }

        } else {
            // A saved IP skips the device prompt and shows Continue without logging the continue
            // event.
            activity.tvContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // elapsed is timeoutMillis minus the time left, so progress is measured in milliseconds.
        // For example, timeoutMillis 5000 with 3200 left gives 1800.
        int elapsed = (int) (this.activity.timeoutMillis - millisUntilFinished);
        activity.progressBar.setProgress(elapsed);
        // Finish early once the ad is ready to be shown.
        if (activity.isReady) {
            // The returned holder is not used.
            AdManagerHolder.getInstance();
            if (AdConfig.getInstance().canShowAd(this.activity, AdUnitIds.adSet6)) {
                // onFinish is called by hand before cancel, because CountDownTimer does not call
                // onFinish after a cancel.
                onFinish();
                cancel();
            }
        }
    }
}
