/*
 * Fills one plan's price views on the subscription screen, running on the UI thread after
 * SubscribeMultiResultCallback posts it. The product id picks the plan: entry 0 of vipProductIds
 * is the quarterly plan, entry 1 the yearly plan with a three-day trial, and any other product is
 * ignored. For the matched plan it stores the product and its SKU key on the activity, then writes
 * the price texts.
 */
package app.callbacks;

import app.billing.store.AugmentedSkuDetails;
import app.billing.store.PriceDetails;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubscriptionPriceRunnable implements Runnable {
    public final SubscribeActivity activity;
    public final AugmentedSkuDetails plan;

    public SubscriptionPriceRunnable(SubscribeActivity activity, AugmentedSkuDetails plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void run() {
        // vipProductIds needs at least one entry for get(0), and a second one whenever the first
        // does not match.
        List<String> vipProductIds = MyApplication.vipProductIds;
        if (vipProductIds.get(0).equals(plan.productId)) {
            activity.quarterlyProduct = plan;
            Map<String, List<PriceDetails>> prices = plan.mPrices;
            Set<Map.Entry<String, List<PriceDetails>>> entrySet = prices.entrySet();
            // Every key and every PriceDetails overwrites the same fields and views, so the last
            // entry iterated decides what is shown.
            for (Map.Entry<String, List<PriceDetails>> entry : entrySet) {
                activity.quarterlySku = entry.getKey();
                for (PriceDetails priceDetails : entry.getValue()) {
                    activity.mTvQuarterly.setText(priceDetails.price);
                    // The quarterly per-day label passes 90 as the day count to formatPrice.
                    activity.mQuarterEveryDay.setText(priceDetails.currencyCode + " " + activity.formatPrice(priceDetails, 90) + "/" + activity.getString(R.string.day));
                }
            }
        } else {
            // This reads the same vipProductIds list as above; entry 1 holds the trial plan's id.
            List<String> threedayProductIds = MyApplication.vipProductIds;
            if (threedayProductIds.get(1).equals(plan.productId)) {
                activity.threeDayProduct = plan;
                Map<String, List<PriceDetails>> prices = plan.mPrices;
                Set<Map.Entry<String, List<PriceDetails>>> entrySet = prices.entrySet();
                for (Map.Entry<String, List<PriceDetails>> entry : entrySet) {
                    activity.threeDaySku = entry.getKey();
                    for (PriceDetails priceDetails : entry.getValue()) {
                        // The yearly plan passes 365 days to formatPrice. Its price fills three
                        // views: the per-day label, the "then ... per year" line and the
                        // free-for-3-days headline.
                        activity.mYearEveryDay.setText(priceDetails.currencyCode + " " + activity.formatPrice(priceDetails, 365) + "/" + activity.getString(R.string.day));
                        activity.mTvThenYear.setText(activity.getString(R.string.then) + " " + priceDetails.price + "/" + activity.getString(R.string.year));
                        activity.mTvYear.setText(activity.getString(R.string.free_for_3_days) + " " + activity.getString(R.string.then) + " " + priceDetails.price + " " + activity.getString(R.string.per_year));
                    }
                }
            }
        }
    }
}
