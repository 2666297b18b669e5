/*
 * Focus listener that forwards each event to the owner activity's titleEdit, then shows
 * clearTitleView unselected on focus and hides it on blur.
 */
package app.callbacks;

import android.view.View;

import com.calbetix.tvremote.universal.ui.activity.WebCastActivity;

public final class WebCastFocusHideListener implements View.OnFocusChangeListener {
    public final WebCastActivity.WebsiteDialogCallback holder;

    public WebCastFocusHideListener(WebCastActivity.WebsiteDialogCallback holder) {
        this.holder=holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The owner's titleEdit and clearTitleView must already be set, or this call and the ones
        // below throw NullPointerException.
        holder.owner.titleEdit.onFocusChange(view, hasFocus);
        if (hasFocus) {
            holder.owner.clearTitleView.setVisibility(View.VISIBLE);
            holder.owner.clearTitleView.setSelected(false);

        } else {
            // INVISIBLE keeps clearTitleView's layout space, so nearby views do not reflow.
            holder.owner.clearTitleView.setVisibility(View.INVISIBLE);
        }
    }
}
