package com.syleto.recorder.model.database.dao;

import ug.z_2;
import x1.i_2;

import java.util.concurrent.Callable;

/**
 * Runs the statement with no arguments bound. It commits only if execution does not throw.
 */
public final class ExecuteStatementCallable implements Callable<z_2> {
  final RecorderDaoImpl daoImpl;

  public ExecuteStatementCallable(final RecorderDaoImpl daoImpl) {
    this.daoImpl = daoImpl;
  }

  @Override
  public z_2 call() throws Exception {
    final i_2 _stmt = RecorderDaoImpl.getExecuteStatement(daoImpl).acquire();
    try {
      RecorderDaoImpl.getDb(daoImpl).beginTransaction();
      try {
        _stmt.l();
        RecorderDaoImpl.getDb(daoImpl).setTransactionSuccessful();
        return z_2.a;
      } finally {
        RecorderDaoImpl.getDb(daoImpl).endTransaction();
      }
    } finally {
      // The outer finally returns the statement even when the transaction fails.
      RecorderDaoImpl.getExecuteStatement(daoImpl).release(_stmt);
    }
  }
}
