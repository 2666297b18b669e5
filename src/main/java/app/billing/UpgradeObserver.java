/*
 * Given the current VipStatus, starts a purchase flow for the target product once its details
 * arrive. It does this by observing that product's details stream with a PurchaseFlowObserver tied
 * to the activity. The old product id is passed along, together with the stored purchase token
 * when the VIP row belongs to another product.
 */
package app.billing;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.billing.callback.PurchaseCallback;
import app.billing.store.VipStatus;

public final class UpgradeObserver implements Observer {
  public final PurchaseRepository repository;
  public final String sku;
  public final FragmentActivity activity;
  public final String oldSku;
  public final PurchaseCallback callback;

  public UpgradeObserver(PurchaseRepository repository, String sku, FragmentActivity activity, String oldSku, PurchaseCallback callback) {
    this.repository = repository;
    this.sku = sku;
    this.activity = activity;
    this.oldSku = oldSku;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object o) {
    VipStatus vipStatus =  (VipStatus)o;
    // The stored token is only passed on when it belongs to a different product.
    String token = vipStatus != null ? (vipStatus.productId.equals(this.sku) ? null : vipStatus.token) : null;

    // For example, a VIP row for product A with token T and a target sku of B passes T, while a
    // row for B passes null.
    BillingRepository billingManager = this.repository.billingManager;
    // The target product must have an entry in skuDetailsLiveData; otherwise get returns null and
    // the observe call throws.
    Observer observer = (Observer) (new PurchaseFlowObserver(billingManager, this.oldSku, token, this.activity, this.callback));
    ((MutableLiveData) billingManager.skuDetailsLiveData.get(this.sku)).observe(this.activity, observer);
  }
}
