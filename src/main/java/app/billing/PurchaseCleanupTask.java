package app.billing;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import app.billing.store.AugmentedSkuDaoImpl;

public final class PurchaseCleanupTask implements Runnable {
  public final PurchaseRepository repository;
  public final Purchase purchase;

  public PurchaseCleanupTask(PurchaseRepository repository, Purchase purchase) {
    this.repository = repository;
    this.purchase = purchase;
  }

  @Override
  public final void run() {
    // Runs the update statement once per product id of the purchase, binding 0 and the id. Each
    // update gets its own transaction.
    for (String sku : this.purchase.a()) {
      AugmentedSkuDaoImpl skuDao = (AugmentedSkuDaoImpl) this.repository.database.augmentedSkuDetailsDao();
      skuDao.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = skuDao.updateStatement.acquire();
      statement.bindLong(1, 0);
      if (sku == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, sku);
      }
      skuDao.db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        skuDao.db.setTransactionSuccessful();
      } finally {
        skuDao.db.endTransaction();
        skuDao.updateStatement.release(statement);
      }
    }
  }
}
