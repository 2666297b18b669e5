/*
 * Fills the lifetime-plan views on the subscription screen from one AugmentedSkuDetails.
 * SubscribeQueryCallback posts it to the UI thread after matching the lifetime product id. It also
 * stores the plan in MyApplication.sharedPrefsConfig.
 */
package app.callbacks;

import app.billing.store.AugmentedSkuDetails;
import app.billing.store.PriceDetails;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LifetimePriceRunnable implements Runnable {
    public final SubscribeActivity activity;
    public final AugmentedSkuDetails plan;

    public LifetimePriceRunnable(SubscribeActivity activity, AugmentedSkuDetails plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public final void run() {
        final SubscribeActivity activity = this.activity;
        final AugmentedSkuDetails plan = this.plan;
        Objects.requireNonNull(activity);

        MyApplication.sharedPrefsConfig = plan;

        // Each map key overwrites lifetimeSku, and each PriceDetails overwrites both text views,
        // so with several entries the last one iterated is what shows. An empty map leaves the
        // views untouched.
        for (Map.Entry<String, List<PriceDetails>> entry : plan.mPrices.entrySet()) {
            activity.lifetimeSku = entry.getKey();
            for (PriceDetails priceDetails : entry.getValue()) {
                activity.mTvLifeTimePrice.setText(priceDetails.price);
                // The per-day label passes 730 (365 * 2) as the day count to formatPrice.
                activity.mLifeTimeEveryDay.setText(priceDetails.currencyCode + " " + activity.formatPrice(priceDetails, 365 * 2) + "/" + activity.getString(R.string.day));
            }
        }
    }
}
