/*
 * Supplies the SQL for a reusable Room statement. It sets url, the first parameter, on every
 * Folder row whose coverImage equals the second parameter.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderUrlUpdateQuery extends SharedSQLiteStatement {
  final FolderDaoImpl daoImpl;

  public FolderUrlUpdateQuery(final FolderDaoImpl daoImpl, final RoomDatabase __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Folder set url = ? where coverImage = ?";
    return _query;
  }
}
