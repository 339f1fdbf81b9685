/*
 * Inserts one Recorder through the insertion adapter of the RecorderDaoImpl2 it was built with,
 * inside a database transaction, and returns Unit.INSTANCE once the insert has run.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

import unit.Unit;

public final class InsertRecorderCallable2 implements Callable<Unit> {
    final /* synthetic */ Recorder $recorder;
    final /* synthetic */ RecorderDaoImpl2 this$0;

    public InsertRecorderCallable2(RecorderDaoImpl2 recorderDaoImpl2, Recorder recorder) {
        this.this$0 = recorderDaoImpl2;
        this.$recorder = recorder;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        RecorderDaoImpl2.getDb(this.this$0).beginTransaction();
        try {
            RecorderDaoImpl2.getInsertionAdapterOfRecorder(this.this$0).insert(this.$recorder);
            RecorderDaoImpl2.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs whether or not insert throws; if it threw, setTransactionSuccessful was
            // skipped, so the transaction ends without committing the row.
            RecorderDaoImpl2.getDb(this.this$0).endTransaction();
        }
    }
}
