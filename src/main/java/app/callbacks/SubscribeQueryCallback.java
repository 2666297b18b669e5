/*
 * Receives the product query result for SubscribeActivity. For each product whose id equals the
 * first lifetime product id, it posts a LifetimePriceRunnable to the UI thread to fill the
 * lifetime price views. A failed or empty result changes nothing.
 */
package app.callbacks;

import app.billing.listener.SkuListListener;
import app.billing.store.AugmentedSkuDetails;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;

import java.util.List;
import java.util.Objects;

public final class SubscribeQueryCallback implements SkuListListener {
    public final SubscribeActivity activity;

    public SubscribeQueryCallback(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryResult(final boolean success, final List products) {
        final SubscribeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (success && products.size() != 0) {
            for (AugmentedSkuDetails product : (List<AugmentedSkuDetails>) products) {
                // equals is called on the configured id, so a null productId simply fails to
                // match. lifetimeProductIds must hold at least one entry, or get(0) throws.
                if (MyApplication.lifetimeProductIds.get(0).equals(product.productId)) {
                    activity.runOnUiThread(new LifetimePriceRunnable(activity, product));
                }
            }
        }

    }
}
