/*
 * Copies the VIP flag into the repository's vipActive field and treats a null flag as false.
 */
package app.billing;

import androidx.lifecycle.Observer;

public final class VipStatusObserver implements Observer {
  public final PurchaseRepository repository;

  public VipStatusObserver(PurchaseRepository repository) {
    this.repository = repository;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean flag = (Boolean) o;
    this.repository.vipActive = flag != null ? flag : false;
  }
}
