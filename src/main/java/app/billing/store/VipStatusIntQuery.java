/*
 * Runs a prepared query and returns column 0 of the first row as an Integer, for single-value
 * queries such as a count. Extra rows are ignored, and the statement is released at finalization.
 */
package app.billing.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class VipStatusIntQuery implements Callable<Integer> {
    public final VipStatusDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VipStatusIntQuery(VipStatusDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this.statement = _statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Integer call() {
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            Integer _result;
            // A result with no rows gives null, as does an SQL NULL in column 0.
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
