/*
 * Runs as the acknowledgement callback for one purchase. Subscription products are treated as
 * exclusive: publishing one subscription's purchase posts null to every other subscription stream.
 * An in-app product updates only its own stream.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Map;

// Handles a billing result for a purchase and publishes the purchase to the matching live data.
public final class PurchaseResponseHandler implements AcknowledgePurchaseResponseListener {
  public final BillingRepository billingManager;
  public final Purchase purchase;

  public PurchaseResponseHandler(BillingRepository billingManager, Purchase purchase) {
    this.billingManager = billingManager;
    this.purchase = purchase;
  }


  @Override
  public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    int responseCode = billingResult.getResponseCode();
    // Code 0 is the billing library's OK; every other code reports failure with a null purchase.
    if (responseCode == 0) {
      List<String> skuList = purchase.getProducts();
      for (String sku : skuList) {
        MutableLiveData<Purchase> subsLiveData = billingManager.subPurchaseLiveData.get(sku);
        // A product found among the subscriptions is never looked up in the in-app map.
        if (subsLiveData != null) {
          for (Map.Entry<String, MutableLiveData<Purchase>> entry :
              billingManager.subPurchaseLiveData.entrySet()) {
            if (entry.getValue() == subsLiveData) {
              purchase.toString();
              subsLiveData.postValue(purchase);
            } else {
              // A null post makes that stream's PurchaseObserver queue a delete of the product's
              // VipStatus row.
              entry.getValue().postValue(null);
            }
          }
        } else {
          MutableLiveData<Purchase> inAppResultLiveData =
              billingManager.inAppPurchaseLiveData.get(sku);
          // Products found in neither map are skipped, and success is still reported below.
          if (inAppResultLiveData != null) {
            purchase.toString();
            inAppResultLiveData.postValue(purchase);
          }
        }
      }
      // Called once per acknowledgement, after every product in the purchase has been handled.
      billingManager.purchaseHandler.onPurchaseResult(true, purchase);
    } else {
      billingManager.purchaseHandler.onPurchaseResult(false, null);
    }

  }
}
