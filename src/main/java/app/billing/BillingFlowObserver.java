package app.billing;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing.listener.PurchaseCallback;

import g.c.a.a.e_2;
import g.c.a.a.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Each emitted product detail launches a new billing flow for the given activity.
 */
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
    e_2.b_2.a mSkuDetailsParams = new e_2.b_2.a();
    // The value must be an h_2, or the cast throws.
    mSkuDetailsParams.a((h_2) skuDetails);

    e_2.a mBillingFlowParams = new e_2.a();

    // Both fields must be set here, or requireNonNull throws before any flow is launched.
    Objects.requireNonNull(mSkuDetailsParams.a, "ProductDetails is required for constructing ProductDetailsParams.");
    Objects.requireNonNull(mSkuDetailsParams.b, "offerToken is required for constructing ProductDetailsParams.");
    List productDetailsParamsList = Collections.singletonList(new e_2.b_2(mSkuDetailsParams));
    mBillingFlowParams.a = new ArrayList<>(productDetailsParamsList);

    billingManager.billingClient.a(activity, mBillingFlowParams.a());
    // Runs after the launch call returns, marking callback as the receiver of the result.
    billingManager.purchaseHandler.setActive(true, callback);
  }
}
