/*
 * Runs a prepared query through y_2.u and returns the first column of its first row as an Integer.
 * It returns null when the result has no rows or when that value is SQL NULL. The finally block
 * closes the cursor and calls statement.z(), whether the read succeeds or throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.h0_2;
import app.coroutine.y_2;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable<Integer> {
  final RecorderDaoImpl2 daoImpl;

  final h0_2 statement;

  public FirstIntCallable(final RecorderDaoImpl2 daoImpl, final h0_2 statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public Integer call() throws Exception {
    final Cursor _cursor = y_2.u(RecorderDaoImpl2.getDb(daoImpl), statement, false);
    try {
      final Integer _result;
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
      statement.z();
    }
  }
}
