/*
 * Turns one ProductDetails value into billing-flow parameters and starts the Play Billing purchase
 * screen on the given activity. It then marks the repository's purchase handler active with the
 * caller's callback, so that handler holds the callback for the result of this flow.
 */
package app.billing;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import app.billing.callback.PurchaseCallback;

import java.util.Collections;

public final class BillingFlowObserver implements Observer {
  public final BillingRepository billingManager;
  public final FragmentActivity activity;
  public final PurchaseCallback callback;

  public BillingFlowObserver(BillingRepository billingManager, FragmentActivity activity, PurchaseCallback callback) {
    this.billingManager = billingManager;
    this.activity = activity;
    this.callback = callback;
  }

  // Launches the billing flow for the received product details.
  @Override
  public final void onChanged(Object skuDetails) {
    // The value must be a ProductDetails, or the cast throws.
    BillingFlowParams.ProductDetailsParams mSkuDetailsParams =
        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) skuDetails).build();
    // The flow is built for exactly one product, because the list passed in is a singleton.
    BillingFlowParams mBillingFlowParams =
        BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(mSkuDetailsParams)).build();

    billingManager.billingClient.launchBillingFlow(activity, mBillingFlowParams);
    // Runs only after the launch call has returned, and stores the callback on the purchase
    // handler shared with the billing manager.
    billingManager.purchaseHandler.setActive(true, callback);
  }
}
