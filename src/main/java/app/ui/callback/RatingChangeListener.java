/*
 * Passes each rating bar change to the fragment: the value through a static field, and the signal
 * through the fragment's handler.
 */
package app.ui.callback;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/**
 * Stores the stars in BaseFragment.rating and hands message 1 to the fragment's RatingHandler.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final BaseFragment fragment;

    public RatingChangeListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stored even when ratingHandler is null; fromUser is not checked, so changes made by code
        // count as well.
        BaseFragment.rating = rating;
        if (fragment.ratingHandler != null) {
            fragment.ratingHandler.sendEmptyMessage(1);
        }
    }
}
