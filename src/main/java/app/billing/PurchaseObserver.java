/*
 * Watches one subscription product's purchase live data. On each change, including a null value,
 * it queues a SubPurchaseUpdateTask on the executor, so the VipStatus write runs off the main
 * thread.
 */
package app.billing;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

public final class PurchaseObserver implements Observer {
  public final PurchaseRepository repository;
  public final String productId;

  public PurchaseObserver(PurchaseRepository repository, String productId) {
    this.repository = repository;
    this.productId = productId;
  }

  @Override
  public final void onChanged(Object o) {
    this.repository.executor.execute(
            new SubPurchaseUpdateTask(this.repository, (Purchase) o, this.productId));
  }
}
