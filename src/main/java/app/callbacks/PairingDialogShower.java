/*
 * Runnable that opens the Google TV pairing dialog for the held activity, with a
 * PairingCancelListener so that cancelling disconnects the pending device; a null activity throws
 * before the dialog is shown.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;

import java.util.Objects;

public final class PairingDialogShower implements Runnable {
    public final BaseActivity activity;

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        GoogleTvPairingDialog.showGoogleTvPairingDialog(activity, new PairingCancelListener(activity));
    }

    public PairingDialogShower(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
