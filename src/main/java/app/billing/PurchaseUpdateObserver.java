/*
 * On each in-app purchase change, queues a PurchaseCleanupTask on the repository's executor, so
 * the database update runs off the main thread.
 */
package app.billing;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

public final class PurchaseUpdateObserver implements Observer {
  public final PurchaseRepository repository;

  public PurchaseUpdateObserver(PurchaseRepository repository) {
    this.repository = repository;
  }

  @Override
  public final void onChanged(Object o) {
    this.repository.executor.execute(
            new PurchaseCleanupTask(this.repository, (Purchase) o));
  }
}
