/*
 * Receives the result of a consume request for one purchase and reports it to the repository's
 * purchase handler. Response code 0 (OK) reports success with the purchase; any other code reports
 * failure with a null purchase.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

public final class PurchaseLaunchHandler implements ConsumeResponseListener {
  public final BillingRepository billingManager;
  public final Purchase purchase;

  public PurchaseLaunchHandler(
      BillingRepository billingManager, Purchase purchase) {
    this.billingManager = billingManager;
    this.purchase = purchase;
  }

  @Override
  public final void onConsumeResponse(BillingResult billingResult, String oldSkuLogString) {
    int responseCode = billingResult.getResponseCode();
    // Every non-zero code, including user cancellation and errors, takes the failure branch.
    if (responseCode == 0) {
      purchase.toString();
      billingManager.purchaseHandler.onPurchaseResult(true, purchase);
    } else {
      billingManager.purchaseHandler.onPurchaseResult(false, null);
    }
  }
}
