/*
 * Focus listener for WebSearchActivity's urlInput field. It first forwards each focus event to the
 * field itself. On focus it turns the text white and shows editBar unselected; on blur it greys
 * the text and hides editBar.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;

import com.calbetix.tvremote.universal.R;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * The activity is reached through this holder, whose urlInput and editBar must be set before
     * any focus change arrives.
     */
    public final BookmarkItemClickListener holder;

    public SearchFocusListener(BookmarkItemClickListener holder) {
        this.holder=holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The field's own onFocusChange runs before the colour and editBar changes.
        this.holder.searchActivity.urlInput.onFocusChange(view, hasFocus);
        if (hasFocus) {
            this.holder.searchActivity.urlInput.setTextColor(this.holder.searchActivity.getResources().getColor(R.color.white));
            this.holder.searchActivity.editBar.setVisibility(View.VISIBLE);
            this.holder.searchActivity.editBar.setSelected(false);
        } else {
            this.holder.searchActivity.urlInput.setTextColor(Color.parseColor("#575764"));
            // INVISIBLE keeps editBar's layout space, unlike GONE, so surrounding views do not
            // reflow on blur.
            this.holder.searchActivity.editBar.setVisibility(View.INVISIBLE);
        }
    }
}
