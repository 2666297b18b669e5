package app.callbacks;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import roku.session.ConnectSession;

/**
 * Passes focus changes on to the title input first, then shows the clear button (footerView) only
 * while the field has focus.
 */
public final class WebsiteFocusListener implements View.OnFocusChangeListener {

    public final BookmarkItemClickListener holder;

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        holder.searchActivity.searchInput.onFocusChange(view, isFocus);
        if (isFocus) {
            ConnectSession session = BaseFragment.remoteClient;
            holder.searchActivity.footerView.setVisibility(View.VISIBLE);
            holder.searchActivity.footerView.setSelected(false);
        } else {
            // INVISIBLE keeps the button's layout space, so the field does not shift when focus
            // leaves.
            holder.searchActivity.footerView.setVisibility(View.INVISIBLE);
        }
    }

    public WebsiteFocusListener(BookmarkItemClickListener holder) {
        super();
        this.holder = holder;
    }
}
