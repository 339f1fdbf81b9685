/*
 * Supplies the SQL for a reusable Room statement. It sets url, the first parameter, on every
 * Recorder row whose fileName equals the second. A NULL fileName matches no row.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecorderUrlUpdateQuery extends SharedSQLiteStatement {
  final RecorderDaoImpl daoImpl;

  public RecorderUrlUpdateQuery(final RecorderDaoImpl daoImpl, final RoomDatabase __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Recorder set url = ? where fileName = ?";
    return _query;
  }
}
