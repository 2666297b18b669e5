package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.calbetix.tvremote.universal.R;

/**
 * Modal progress dialog shown while a list loads or a purchase runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public static LoadingDialog create(Activity activity) {
        return new LoadingDialog(activity);
    }
}
