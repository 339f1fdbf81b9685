/*
 * Runs a prepared Room query and turns the first column of its first row into a Boolean: non-zero
 * gives true, zero gives false, and a NULL value or an empty result gives null. For example, 3
 * gives true.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecorderExistsCallable implements Callable<Boolean> {
  final RoomSQLiteQuery statement;

  // Owning DAO, used only to reach its database.
  final RecorderDaoImpl this$0;

  public RecorderExistsCallable(RecorderDaoImpl this$0, RoomSQLiteQuery statement) {
    this.this$0 = this$0;
    this.statement = statement;
  }

  @Override
  public Boolean call() throws Exception {
    final Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this$0), statement, false);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A null result here means callers that unbox it must check for null first.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
