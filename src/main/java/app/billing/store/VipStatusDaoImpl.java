/*
 * Builds the write statements for VipStatus rows on one RoomDatabase. An insert adapter binds the
 * four fields in column order, with nulls bound as SQL NULL. A shared delete statement is
 * parameterized by product id. All statements are created in the constructor, and the adapter and
 * delete statement are held in final fields for reuse.
 */
package app.billing.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VipStatusDaoImpl implements VipStatusDao {
  public final RoomDatabase __db;
  
  public final EntityInsertionAdapter<VipStatus> __insertionAdapterOfVipStatus;
  
  public final SharedSQLiteStatement __deleteByProductStatemt;
  
  public VipStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipStatus = new EntityInsertionAdapter<VipStatus>(__db) {
      @Override
      public String createQuery() {
        // Bind indices follow this column order, and an existing row with the same id is replaced.
        return "INSERT OR REPLACE INTO `VipStatus` (`id`,`productId`,`orderId`,`token`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipStatus value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.orderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orderId);
        }
        if (value.token == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.token);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from vipstatus";
        return _query;
      }
    };
    this.__deleteByProductStatemt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the product id, and every row for that product is removed.
        final String _query = "DELETE from VipStatus where productId = ?";
        return _query;
      }
    };
  }
}
