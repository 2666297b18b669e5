/*
 * Runs on the repository's executor after an in-app purchase update. For each product in the
 * purchase, it executes the DAO's prepared can-purchase update statement, with one transaction per
 * product.
 */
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
    for (String sku : this.purchase.getProducts()) {
      AugmentedSkuDaoImpl skuDao = (AugmentedSkuDaoImpl) this.repository.database.augmentedSkuDetailsDao();
      skuDao.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = skuDao.__preparedStmtOfUpdateCanPurchase.acquire();
      // Parameter 1 is bound to 0 and parameter 2 to the product id; a null id is bound as SQL
      // NULL.
      statement.bindLong(1, 0);
      if (sku == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, sku);
      }
      skuDao.__db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        skuDao.__db.setTransactionSuccessful();
      } finally {
        skuDao.__db.endTransaction();
        // Released in finally, so the statement returns to the DAO even when the update throws.
        skuDao.__preparedStmtOfUpdateCanPurchase.release(statement);
      }
    }
  }
}
