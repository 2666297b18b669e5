package app.callbacks;

import android.view.View;

import com.calbetix.tvremote.universal.ui.dialog.AddWebsiteDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import connect.session.ConnectSession;

/**
 * Passes focus changes on to the owner's focusTarget first, then shows the clear button only while
 * the field has focus.
 */
public final class WebsiteFocusListener implements View.OnFocusChangeListener {

    /**
     * Dialog callback keeper
     */
    public final AddWebsiteDialog.Callback pc;

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        AddWebsiteDialog.Callback callback = this.pc;
        callback.outer.owner.focusTarget.onFocusChange(view, isFocus);
        if (isFocus) {
            ConnectSession session = BaseFragment.remoteClient;
            callback.outer.owner.clearButton.setVisibility(View.VISIBLE);
            callback.outer.owner.clearButton.setSelected(false);
        } else {
            // INVISIBLE keeps the button's layout space, so the field does not shift when focus
            // leaves.
            callback.outer.owner.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @param callback Dialog callback
     */
    public WebsiteFocusListener(AddWebsiteDialog.Callback callback) {
        super();
        this.pc = callback;
    }
}
