/*
 * Runs after an ad closes. It dismisses the shared search popup, then either shows the rate dialog
 * or connects the fragment's pendingDevice right away.
 */
package app.ui.callback;

import ads.listener.AdShowListener;

import android.widget.RatingBar;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.util.AppHelper;

public class RateOnceAction extends AdShowListener {
    public final BaseFragment fragment;
    /**
     * skipRate and skipRateOnRestore each block the dialog, and if either is true the fragment
     * connects directly.
     */
    public final boolean skipRate;
    public final boolean skipRateOnRestore;

    @Override
    public void onAdClosed() {
        // searchPopup is static on BaseFragment, and it is dismissed only while this fragment is
        // still attached.
        if (BaseFragment.searchPopup != null && this.fragment.isAdded()) {
            BaseFragment.searchPopup.dismiss();
        }
        // Example: with skipRate false and skipRateOnRestore true this test fails, so the fragment
        // connects without any dialog. The activity checks keep the dialog off a missing or
        // finishing activity.
        if (this.fragment.isAdded() && !this.skipRate && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.skipRateOnRestore) {
            // The flag is written before the dialog appears, so it stays set even if the user
            // never answers.
            AppHelper.putBoolean(MyApplication.instance, "click_remote_rate", true);
            BaseFragment baseFragment = this.fragment;
            // On this path only onLater connects here; the rating path is left to
            // RatingChangeListener.
            baseFragment.rateDialog = RateDialog.showRateDialog(baseFragment.requireActivity(), new RateDialog.Callback() {
                @Override
                public void onLater() {
                    BaseFragment baseFragment = RateOnceAction.this.fragment;
                    baseFragment.connectDevice(baseFragment.pendingDevice);
                }

                @Override
                public void onRatingBarReady(RatingBar ratingBar) {
                    // RatingChangeListener gets the fragment, not this anonymous callback.
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(RateOnceAction.this.fragment));
                }
            });
        } else {
            BaseFragment baseFragment2 = this.fragment;
            baseFragment2.connectDevice(baseFragment2.pendingDevice);
        }
    }

    public RateOnceAction(BaseFragment baseFragment, boolean z, boolean z2) {
        this.fragment = baseFragment;
        this.skipRate = z;
        this.skipRateOnRestore = z2;
    }
}
