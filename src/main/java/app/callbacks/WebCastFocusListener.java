/*
 * Focus listener for WebCastActivity's website dialog. It passes each event to the owner's
 * titleEdit handler, then restyles urlEdit and toggles clearUrlView.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.WebCastActivity;

public final class WebCastFocusListener implements View.OnFocusChangeListener {
    public final WebCastActivity.WebsiteDialogCallback holder;

    public WebCastFocusListener(WebCastActivity.WebsiteDialogCallback holder) {
        this.holder=holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // titleEdit's handler receives the event whichever view it came from.
        holder.owner.titleEdit.onFocusChange(view, hasFocus);
        if (hasFocus) {
            // On focus, urlEdit's text turns to the white colour resource and clearUrlView is
            // shown unselected.
            holder.owner.urlEdit.setTextColor(holder.owner.getResources().getColor(R.color.white));
            holder.owner.clearUrlView.setVisibility(View.VISIBLE);
            holder.owner.clearUrlView.setSelected(false);
        } else {
            // On blur, the URL text turns grey and clearUrlView becomes INVISIBLE, keeping its
            // layout space.
            holder.owner.urlEdit.setTextColor(Color.parseColor("#575764"));
            holder.owner.clearUrlView.setVisibility(View.INVISIBLE);
        }
    }
}
