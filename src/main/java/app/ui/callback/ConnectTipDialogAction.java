/*
 * After an ad closes, shows the connect tip dialog over the fragment's activity, with a
 * ConnectTipCallback built around this listener.
 */
package app.ui.callback;

import ads.listener.AdShowListener;

import com.calbetix.tvremote.universal.ui.dialog.ConnectTipDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class ConnectTipDialogAction extends AdShowListener {
    public final BaseFragment fragment;

    public ConnectTipDialogAction(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onAdClosed() {
        // requireActivity() throws once the fragment is detached, so this check skips the dialog
        // in that case.
        if (this.fragment.isAdded()) {
            ConnectTipDialog.showConnectTipDialog(this.fragment.requireActivity(), new ConnectTipCallback(this));
        }
    }
}
