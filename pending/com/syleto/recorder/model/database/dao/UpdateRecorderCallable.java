package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

/**
 * Updates one recorder in its own transaction and returns how many rows changed. A result of 0
 * means no row had that id.
 */
public final class UpdateRecorderCallable implements Callable<Integer> {
    final Recorder data;

    final RecorderDaoImpl this$0;

    public UpdateRecorderCallable(RecorderDaoImpl recorderDaoImpl2, Recorder recorder) {
        this.this$0 = recorderDaoImpl2;
        this.data = recorder;
    }

    @Override
    public Integer call() throws Exception {
        RecorderDaoImpl.getDb(this$0).beginTransaction();
        try {
            int handle = (RecorderDaoImpl.getUpdateAdapterOfRecorder(this$0).handle(this.data) + 0);
            RecorderDaoImpl.getDb(this$0).setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            RecorderDaoImpl.getDb(this$0).endTransaction();
        }
    }
}
