/*
 * Rate dialog callback that connects the fragment's pendingDevice when the user picks later.
 * Rating changes go to RatingChangeListener with the same fragment.
 */
package app.ui.callback;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class RateFinishListener implements RateDialog.Callback {
    public final BaseFragment fragment;

    @Override
    public void onLater() {
        this.fragment.connectDevice(this.fragment.pendingDevice);
    }

    public RateFinishListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onRatingBarReady(RatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this.fragment));
    }
}
