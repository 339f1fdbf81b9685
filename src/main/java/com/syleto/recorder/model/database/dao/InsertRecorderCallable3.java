/*
 * Inserts one Recorder through the owning DAO's insertion adapter inside its own transaction and
 * returns the id the adapter reports.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

public final class InsertRecorderCallable3 implements Callable<Long> {
  final Recorder val$data;

  final RecorderDaoImpl this$0;

  public InsertRecorderCallable3(RecorderDaoImpl recorderDaoImpl, Recorder recorder) {
    this.this$0 = recorderDaoImpl;
    this.val$data = recorder;
  }

  @Override
  public Long call() throws Exception {
    Long _result;
    RecorderDaoImpl.getDb(this.this$0).beginTransaction();
    try {
      _result = RecorderDaoImpl.getInsertionAdapterOfRecorder(this.this$0).insertAndReturnId(this.val$data);
      // Skipped if the insert throws, so endTransaction then rolls the insert back.
      RecorderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
    } finally {
      RecorderDaoImpl.getDb(this.this$0).endTransaction();
    }
    return _result;
  }
}
