/*
 * Turns OK on the connect tip into a rate dialog; the owning action is kept so OwnerRateListener
 * can answer through it.
 */
package app.ui.callback;

import com.calbetix.tvremote.universal.ui.dialog.ConnectTipDialog;
import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/**
 * OK on the connect tip: asks for a rating, answered through OwnerRateListener.
 */
public class ConnectTipCallback implements ConnectTipDialog.Callback {
    public final ConnectTipDialogAction owner;

    public ConnectTipCallback(ConnectTipDialogAction connectTipDialogAction) {
        this.owner = connectTipDialogAction;
    }

    @Override
    public void onConfirm() {
        BaseFragment fragment = owner.fragment;
        // If the fragment is detached, nothing is shown and rateDialog keeps its previous value.
        if (fragment.isAdded()) {
            fragment.rateDialog = RateDialog.showRateDialog(fragment.requireActivity(), new OwnerRateListener(owner));
        }
    }
}
