/*
 * Runs the prepared statement that RecorderDaoImpl exposes through accessDeleteLatestStatement
 * inside one transaction, and returns Kotlin's Unit so the Callable signals completion without
 * carrying a value.
 */
package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllRecordersCallable implements java.util.concurrent.Callable<Unit> {
  final RecorderDaoImpl dao;

  public DeleteAllRecordersCallable(RecorderDaoImpl recorderDaoImpl) {
    this.dao = recorderDaoImpl;
  }

  @Override
  public Unit call() throws Exception {
    // The statement is acquired before the transaction begins, so the outer finally always hands
    // it back to the shared pool, even when beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = RecorderDaoImpl.accessDeleteLatestStatement(dao).acquire();
    try {
      RecorderDaoImpl.accessDb(dao).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        RecorderDaoImpl.accessDb(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        RecorderDaoImpl.accessDb(dao).endTransaction();
      }
    } finally {
      RecorderDaoImpl.accessDeleteLatestStatement(dao).release(_stmt);
    }
  }
}
