/*
 * Runs the recorder DAO's Room query and reads the first column of the first row as a nullable
 * Boolean, then closes the cursor and releases the query.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.coroutine.DbUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable<Boolean> {
    final RecorderDaoImpl2 this$0;
    final RoomSQLiteQuery val$_statement;

    @Override
    public Boolean call() throws Exception {
        Cursor _cursor = DbUtil.query(RecorderDaoImpl2.getDatabase(this.this$0), this.val$_statement, false);
        try {
            Integer _result = null;
            Boolean _result_1 = null;
            // An empty result or a SQL NULL in column 0 both yield null; otherwise any nonzero
            // integer is true, so 2 gives true and 0 gives false.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = Integer.valueOf(_cursor.getInt(0));
                }
                if (_result != null) {

                    _result_1 = Boolean.valueOf(_result.intValue() != 0);
                }
            }
            return _result_1;
        } finally {
            // Runs even when reading throws, so the cursor and the query are freed on every path.
            _cursor.close();
            this.val$_statement.release();
        }
    }

    public BooleanQueryCallable(RecorderDaoImpl2 recorderDaoImpl2, RoomSQLiteQuery roomSqlStatement) {
        this.this$0 = recorderDaoImpl2;
        this.val$_statement = roomSqlStatement;
    }
}
