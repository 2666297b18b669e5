/*
 * Receives the product query result for SubscribeActivity. When the query succeeded with more than
 * one product, it posts one SubscriptionPriceRunnable per product to the UI thread, and each
 * runnable decides which plan its product fills.
 */
package app.callbacks;

import app.billing.listener.SkuListListener;
import app.billing.store.AugmentedSkuDetails;

import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;

import java.util.List;
import java.util.Objects;

public final class SubscribeMultiResultCallback implements SkuListListener {
    public final SubscribeActivity activity;

    @Override
    public final void onQueryResult(final boolean success, final List products) {
        final SubscribeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A single product is ignored, because the size must be above one; that test already
        // covers the size != 0 check.
        if (success && products.size() != 0 && products.size() > 1) {
            for (AugmentedSkuDetails sku : (List<AugmentedSkuDetails>) products) {
                activity.runOnUiThread(new SubscriptionPriceRunnable(activity, sku));
            }
        }
    }

    public SubscribeMultiResultCallback(SubscribeActivity activity) {
        this.activity = activity;
    }
}
