/*
 * Runs the dao's deletion adapter on one recorder inside a transaction and returns Unit.INSTANCE.
 * If the adapter throws, the success mark is skipped and endTransaction rolls the write back.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

public final class SaveRecorderCallable implements Callable<kotlin.Unit> {
  public SaveRecorderCallable(RecorderDaoImpl dao, Recorder recorder) {
    this.dao = dao;
    this.recorder = recorder;
  }
  
  final RecorderDaoImpl dao;
  
  final Recorder recorder;
  
  @Override
  public kotlin.Unit call() throws Exception {
    RecorderDaoImpl.getDb(this.dao).beginTransaction();
    try {
      RecorderDaoImpl.getDeletionAdapterOfRecorder(this.dao).handle(this.recorder);
      RecorderDaoImpl.getDb(this.dao).setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      RecorderDaoImpl.getDb(this.dao).endTransaction();
    } 
  }
}
