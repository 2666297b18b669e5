/*
 * Holds one shared TvDeviceDialog callback, built once in the static block, which
 * SplashCountDownTimer passes to its device dialog.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;

public final class DefaultTvDeviceDialogListener implements TvDeviceDialog.DialogCallback {
    public static final DefaultTvDeviceDialogListener INSTANCE;

    static {
        DefaultTvDeviceDialogListener obj = new DefaultTvDeviceDialogListener();
        INSTANCE = obj;
    }
}
