/*
 * Supplies the SQL for Room's reusable shared statement: it removes every Recorder row whose
 * createdAt equals the column's maximum, so rows tied at that maximum all go, and an empty table
 * deletes nothing because MAX yields NULL.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLatestRecorderQuery2 extends SharedSQLiteStatement {
  final RecorderDaoImpl dao;

  public DeleteLatestRecorderQuery2(RecorderDaoImpl recorderDaoImpl, RoomDatabase __db) {
    super(__db);
    this.dao = recorderDaoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Recorder WHERE createdAt = (SELECT MAX(createdAt) FROM Recorder)";
    return _query;
  }
}
