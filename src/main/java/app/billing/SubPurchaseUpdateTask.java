/*
 * Applies one subscription product's purchase change to the VipStatus table on an executor thread.
 * A purchase is inserted as a row holding the product id, order id and purchase token, while a
 * null purchase runs the DAO's delete statement for that product id. Each write runs in its own
 * transaction.
 */
package app.billing;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import app.billing.store.VipStatus;
import app.billing.store.VipStatusDao;
import app.billing.store.VipStatusDaoImpl;

public final class SubPurchaseUpdateTask implements Runnable {
  public final PurchaseRepository repository;
  public final Purchase purchase;
  public final String productId;

  public SubPurchaseUpdateTask(PurchaseRepository repository, Purchase purchase, String productId) {
    this.repository = repository;
    this.purchase = purchase;
    this.productId = productId;
  }

  @Override
  public final void run() {
    final VipStatusDao vipStatusDao = this.repository.database.vipStatusDao();
    String message = "call back SubPurchase db :  " + purchase + " productID = " + productId;
    if (purchase != null) {
      VipStatus vipStatus = new VipStatus();

      // Every row written here gets this same fixed id, whichever product it belongs to.
      vipStatus.id =  "vipStatus_id";
      vipStatus.productId = this.productId;
      vipStatus.orderId = purchase.getOrderId();
      vipStatus.token = purchase.getPurchaseToken();

      VipStatusDaoImpl dao = (VipStatusDaoImpl) vipStatusDao;
      dao.__db.assertNotSuspendingTransaction();
      dao.__db.beginTransaction();
      try {
        // Insert, commit and end happen inside one try/finally, so the transaction is always ended
        // even when the insert throws.
        dao.__insertionAdapterOfVipStatus.insert(vipStatus);
        dao.__db.setTransactionSuccessful();
      } finally {
        dao.__db.endTransaction();
      }
    } else {
      VipStatusDaoImpl dao = (VipStatusDaoImpl) vipStatusDao;
      dao.__db.assertNotSuspendingTransaction();
      // The delete statement's single parameter is the product id; a null id is bound as SQL NULL.
      SupportSQLiteStatement statement = dao.__deleteByProductStatemt.acquire();
      if (this.productId == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, this.productId);
      }
      dao.__db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
      } finally {
        dao.__db.endTransaction();
        // Released in finally, so the statement returns to the DAO even when the delete throws.
        dao.__deleteByProductStatemt.release(statement);
      }
    }
  }
}
