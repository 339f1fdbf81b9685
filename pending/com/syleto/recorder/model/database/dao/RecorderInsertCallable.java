/*
 * Inserts one Recorder through the DAO's insertion adapter inside a transaction on the database
 * from RecorderDaoImpl.getDb, and returns Unit.INSTANCE when done.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;
import lang.Unit;

import java.util.concurrent.Callable;

public final class RecorderInsertCallable implements Callable<Unit> {
  private final RecorderDaoImpl recorderDao;
  private final Recorder recorder;

  public RecorderInsertCallable(final RecorderDaoImpl recorderDao, final Recorder recorder) {
    this.recorderDao = recorderDao;
    this.recorder = recorder;
  }

  @Override
  public Unit call() throws Exception {
    RecorderDaoImpl.getDb(recorderDao).beginTransaction();
    try {
      RecorderDaoImpl.getInsertionAdapterOfRecorder(recorderDao).handle(recorder);
      // The transaction is marked successful only after handle returns, so an insert that throws
      // is rolled back by endTransaction in finally.
      RecorderDaoImpl.getDb(recorderDao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecorderDaoImpl.getDb(recorderDao).endTransaction();
    }
  }
}
