/*
 * Runs a query outside any transaction and returns the first column of the first row as an
 * Integer.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Executes a query and returns the first result.
 */
public final class FirstIntQueryCallable implements Callable<Integer> {
  final RecorderDaoImpl recorderQueryDaoImpl;
  
  final RoomSQLiteQuery statement;
  
  @Override
  public Integer call() throws Exception {
    Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this.recorderQueryDaoImpl), this.statement, false);
    try {
      Integer _result = null;
      // The result is null when the cursor has no rows or that cell is NULL; a stored 7 gives
      // Integer 7.
      if (_cursor.moveToFirst() && !_cursor.isNull(0))
        _result = Integer.valueOf(_cursor.getInt(0)); 
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading throws.
      _cursor.close();
      this.statement.release();
    } 
  }
  
  public FirstIntQueryCallable(RecorderDaoImpl recorderQueryDaoImpl, RoomSQLiteQuery statement) {
    this.recorderQueryDaoImpl = recorderQueryDaoImpl;
    this.statement = statement;
  }
}
