/*
 * Runs the DAO's update adapter for one Recorder inside a transaction and returns the count that
 * handle reports.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

public final class RecorderUpdateCallable implements Callable<Integer> {
  private final RecorderDaoImpl recorderDao;
  private final Recorder val;

  public RecorderUpdateCallable(final RecorderDaoImpl recorderDao, final Recorder recorder) {
    this.recorderDao = recorderDao;
    this.val = recorder;
  }

  @Override
  public Integer call() throws Exception {
    RecorderDaoImpl.getDb(recorderDao).beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the update
      // back; otherwise the count is boxed into the returned Integer.
      final int _total = RecorderDaoImpl.getUpdateAdapterOfRecorder(recorderDao).handle(val);
      RecorderDaoImpl.getDb(recorderDao).setTransactionSuccessful();
      return _total;
    } finally {
      RecorderDaoImpl.getDb(recorderDao).endTransaction();
    }
  }
}
