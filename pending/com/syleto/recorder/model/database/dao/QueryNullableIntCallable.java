/*
 * Runs a prepared query and reads one nullable integer from the first column of the first row.
 * Null comes back both when the query yields no row and when that column is SQL NULL, so a caller
 * can't tell these two cases apart.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.coroutine.DbUtil;

import java.util.concurrent.Callable;

public final class QueryNullableIntCallable implements Callable<Integer> {
    final RecorderDaoImpl2 recorderDao;

    final RoomSQLiteQuery statement;

    @Override
    public Integer call() throws Exception {
        Cursor _cursor = DbUtil.query(RecorderDaoImpl2.getDb(this.recorderDao), this.statement, false);
        try {
            Cursor it = _cursor;
            boolean _tmp = it.moveToFirst();
            // For example, no rows gives null, a first row holding 7 gives Integer 7, and any
            // later rows are ignored.
            return _tmp ? !it.isNull(0) ? Integer.valueOf(it.getInt(0)) : null : null;
        } finally {
            _cursor.close();
            statement.z();
        }
    }

    public QueryNullableIntCallable(RecorderDaoImpl2 recorderDao, RoomSQLiteQuery statement) {
        this.recorderDao = recorderDao;
        this.statement = statement;
    }
}
