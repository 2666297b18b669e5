/*
 * Receives the product query result for MainActivity. For each product whose id equals the first
 * lifetime product id, it posts an ApplicationInitializer carrying that product to the UI thread.
 * A failed or empty result does nothing.
 */
package app.callbacks;

import android.app.Activity;

import app.billing.listener.SkuListListener;
import app.billing.store.AugmentedSkuDetails;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;

import java.util.List;
import java.util.Objects;

public final class MainPurchaseCallback implements SkuListListener {
    public final MainActivity activity;

    public MainPurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryResult(final boolean success, final List products) {
        final Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // products.size() is only evaluated when success is true.
        if (success && products.size() != 0) {
            for (AugmentedSkuDetails product : (List<AugmentedSkuDetails>) products) {
                // lifetimeProductIds must hold at least one entry, or get(0) throws
                // IndexOutOfBoundsException.
                if (MyApplication.lifetimeProductIds.get(0).equals(product.productId)) {
                    activity.runOnUiThread(new ApplicationInitializer(product));
                }
            }
        }
    }
}
