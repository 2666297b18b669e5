/*
 * Runs a prepared Room query against the product table and maps every cursor row to an
 * AugmentedSkuDetails. Column positions are resolved once by name, and then each row is read field
 * by field. The stored JSON price text is parsed back into a typed map with Gson. The DAO supplies
 * the database and the converters instance, and the statement is released only when this object is
 * finalized, so call may run more than once.
 */
package app.billing.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AugmentedSkuDetailsQuery implements Callable<List<AugmentedSkuDetails>> {
    public final AugmentedSkuDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public AugmentedSkuDetailsQuery(AugmentedSkuDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this.statement = _statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<AugmentedSkuDetails> call() {
        // The false asks DBUtil for the cursor without copying it, and the null passes no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // If any of these eight columns is missing from the query's result,
            // IllegalArgumentException is thrown before a row is read.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTime");
            final int _cursorIndexOfMPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrices");

            final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AugmentedSkuDetails _item;
                _item = new AugmentedSkuDetails();
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item.productId = _tmpProductId;
                final boolean _tmpCanPurchase;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCanPurchase);
                // Matches the 1 or 0 written by the insert adapter, and any nonzero value counts
                // as true.
                _tmpCanPurchase = _tmp != 0;
                _item.canPurchase = _tmpCanPurchase;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.type = _tmpType;
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.title = _tmpTitle;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final long _tmpRefreshTime;
                _tmpRefreshTime = _cursor.getLong(_cursorIndexOfRefreshTime);
                _item.refreshTime = _tmpRefreshTime;
                final String _tmpMPrices;
                _tmpMPrices = _cursor.getString(_cursorIndexOfMPrices);
                // the price map is stored as JSON
                _item.mPrices = (Map<String, List<PriceDetails>>) new Gson().fromJson(_tmpMPrices,
                        new PriceMapTypeToken(dao.converters).getType());
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, so a failed lookup or parse does not leak it.
            _cursor.close();
        }
    }
}
