/*
 * Receives each mapped AugmentedSkuDetails for one product and stamps it with the current time. It
 * clears canPurchase when that product's in-app purchase live data already holds a value. It then
 * hands the details to the repository, which stores them in the database and republishes them on
 * the mediator.
 */
package app.billing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.billing.store.AugmentedSkuDetails;

public final class ProductCacheObserver implements Observer {
  public final MediatorLiveData liveData;
  public final PurchaseRepository repository;

  public ProductCacheObserver(PurchaseRepository repository, MediatorLiveData liveData) {
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public final void onChanged(Object o) {

    PurchaseRepository repository = this.repository;
    MediatorLiveData liveData = this.liveData;
    AugmentedSkuDetails productDetails = (AugmentedSkuDetails) o;

    // SkuDetailsObserver compares this stamp with cacheExpiryMs to decide whether the row is
    // stale.
    productDetails.refreshTime = System.currentTimeMillis();
    MutableLiveData inAppPurchaseLiveData = repository.billingManager.inAppPurchaseLiveData.get(productDetails.productId);
    if (inAppPurchaseLiveData != null && inAppPurchaseLiveData.getValue() != null) {
      productDetails.canPurchase = false;
    }

    repository.saveAugmentedSku(liveData, productDetails);
  }
}
