package app.ui.callback;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.ui.dialog.RateDialog;

/**
 * Like BaseRateListener but owned by ConnectTipDialogAction. "Later" is a no-op and ratings go to
 * RatingChangeListener.
 */
public class OwnerRateListener implements RateDialog.Callback {
    public final ConnectTipDialogAction owner;

    public OwnerRateListener(ConnectTipDialogAction connectTipDialogAction) {
        this.owner = connectTipDialogAction;
    }

    @Override
    public void onLater() {
    }

    @Override
    public void onRatingBarReady(RatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this.owner.fragment));
    }
}
