package app.ui.callback;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/**
 * Rate dialog callback for a fragment. "Later" does nothing, and rating changes go to
 * RatingChangeListener, which gets the fragment.
 */
public class BaseRateListener implements RateDialog.Callback {
    public final BaseFragment fragment;

    public BaseRateListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onLater() {
    }

    @Override
    public void onRatingBarReady(RatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this.fragment));
    }
}
