/*
 * Executes the statement obtained from getUpdateRecordsToPremiumStatement inside a Room
 * transaction and returns Unit. The statement is acquired before the transaction begins and
 * released in the outer finally. It is therefore handed back even when executeUpdateDelete throws
 * and the transaction ends without being marked successful.
 */
package com.syleto.recorder.model.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ExecuteStatementCallable implements Callable<Unit> {
  final RecorderDaoImpl daoImpl;

  public ExecuteStatementCallable(final RecorderDaoImpl daoImpl) {
    this.daoImpl = daoImpl;
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = RecorderDaoImpl.getUpdateRecordsToPremiumStatement(daoImpl).acquire();
    try {
      RecorderDaoImpl.getDb(daoImpl).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        RecorderDaoImpl.getDb(daoImpl).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        RecorderDaoImpl.getDb(daoImpl).endTransaction();
      }
    } finally {
      RecorderDaoImpl.getUpdateRecordsToPremiumStatement(daoImpl).release(_stmt);
    }
  }
}
