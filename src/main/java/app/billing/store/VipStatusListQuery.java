/*
 * Runs a prepared Room query and maps every cursor row to a VipStatus, reading the four columns by
 * name into the entity's public fields. The DAO only supplies the database. The statement is
 * released when this object is finalized, so call may run more than once.
 */
package app.billing.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VipStatusListQuery implements Callable<List<VipStatus>> {

    public final VipStatusDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VipStatusListQuery(VipStatusDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this.statement = _statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<VipStatus> call() {
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Column indices are looked up once, and a query that omits any of the four columns
            // throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // The list is presized to the row count, and an empty result returns an empty list,
            // not null.
            final List<VipStatus> _result = new ArrayList<VipStatus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VipStatus _item;
                _item = new VipStatus();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item.productId = _tmpProductId;
                final String _tmpOrderId;
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                _item.orderId = _tmpOrderId;
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.token = _tmpToken;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when a column lookup throws.
            _cursor.close();
        }
    }
}
