package app.ui.callback;

import com.calbetix.tvremote.universal.ui.dialog.ConnectTipDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class ConnectTipDialogAction extends g.q.a.a.b.b_2 {
    public final BaseFragment fragment;

    public ConnectTipDialogAction(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void d() {
        // requireActivity() throws when the fragment is not attached, so the dialog is only shown
        // while isAdded() holds.
        if (this.fragment.isAdded()) {
            ConnectTipDialog.showConnectTipDialog(this.fragment.requireActivity(), new ConnectTipCallback(this));
        }
    }
}
