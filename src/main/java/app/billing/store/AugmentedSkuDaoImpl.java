/*
 * Holds the Room write statements for product rows, all created once in the constructor on the
 * given database. The insertion adapter turns an AugmentedSkuDetails into an INSERT OR REPLACE,
 * binding the eight fields in column order and writing the price map to JSON with Gson. The shared
 * update statement changes only the purchase flag of one product. AugmentedSkuDetailsQuery reads
 * __db and converters from this object.
 */
package app.billing.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;

public final class AugmentedSkuDaoImpl implements AugmentedSkuDao {
  public final RoomDatabase __db;
  
  public final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
  
  public final SharedSQLiteStatement __preparedStmtOfUpdateCanPurchase;
  
  public AugmentedSkuDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below. A row whose productId already exists
        // is replaced whole, so canPurchase is overwritten by the entity's value.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`productId`,`canPurchase`,`type`,`title`,`description`,`name`,`refreshTime`,`mPrices`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
        if (value.productId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.productId);
        }
        final int _tmp;
        // Stored as 1 or 0, and the query reads any nonzero value back as true.
        _tmp = value.canPurchase ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.refreshTime);
        // the price map is stored as JSON; a missing map is written as JSON null
        final Gson gson = new Gson();
        final StringWriter writer = new StringWriter();
        try {
          if (value.mPrices == null) {
            // With a null map the column receives the text null, not an SQL NULL.
            gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
          } else {
            // Passing the map's runtime class makes Gson write each list by its own runtime type,
            // so a one-entry map becomes a JSON object with one key holding an array of price
            // objects.
            gson.toJson(value.mPrices, value.mPrices.getClass(), gson.newJsonWriter(writer));
          }
        } catch (IOException e) {
          // bind declares no checked exceptions, so the IOException is rethrown wrapped.
          throw new JsonIOException(e);
        }
        final String _tmp_1 = writer.toString();
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateCanPurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the new flag (1 or 0) and placeholder 2 the product id.
        final String _query = "UPDATE augmentedskudetails SET canPurchase = ? where productId = ?";
        return _query;
      }
    };
  }
  public final Converters converters = new app.billing.store.Converters();
}
