package app.billing;

import com.android.billingclient.api.Purchase;

import g.c.a.a.f_2;

public final class PurchaseLaunchHandler {
  public final BillingRepository billingManager;
  public final Purchase purchase;

  public PurchaseLaunchHandler(
      BillingRepository billingManager, Purchase purchase) {
    this.billingManager = billingManager;
    this.purchase = purchase;
  }

  public final void handleLaunchResult(f_2 billingResult, String oldSkuLogString) {
    int responseCode = billingResult.a_4;
    // Only code 0 passes the purchase on. Any other code reports failure with a null purchase.
    if (responseCode == 0) {
      purchase.toString();
      billingManager.purchaseHandler.onPurchaseResult(true, purchase);
    } else {
      billingManager.purchaseHandler.onPurchaseResult(false, null);
    }
  }
}
