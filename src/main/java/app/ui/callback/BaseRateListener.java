package app.ui.callback;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/**
 * Rate dialog callback for a fragment. "Later" does nothing, and rating changes go to
 * BaseRatingChangeListener, which gets this callback.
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
    public void bindRatingBar(RatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(new BaseRatingChangeListener(this));
    }
}
