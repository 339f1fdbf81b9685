/*
 * Runs a query and returns the first column of its first row as an Integer. It returns null when
 * the query yields no rows or that value is NULL, and closes the cursor and releases the statement
 * in a finally block.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ScalarIntegerCallable implements Callable<Integer> {
  private final RoomSQLiteQuery _statement;

  final /* synthetic */ RecorderDaoImpl this$0;

  public ScalarIntegerCallable(RecorderDaoImpl this$0, RoomSQLiteQuery _statement) {
    this.this$0 = this$0;
    this._statement = _statement;
  }

  @Override
  public Integer call() throws Exception {
    final Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this$0), _statement, false);
    try {
      final Integer _result;
      // Only the first row is read, and any further rows are ignored. A first row holding 5 gives
      // 5.
      if (_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }
}
