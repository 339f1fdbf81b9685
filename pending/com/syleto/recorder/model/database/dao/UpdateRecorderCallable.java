/*
 * Runs the owning DAO's update adapter for one Recorder inside a transaction and returns the
 * number of rows it changed, which is 0 when no row has that id.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

public final class UpdateRecorderCallable implements Callable<Integer> {
    final Recorder data;

    final RecorderDaoImpl2 this$0;

    public UpdateRecorderCallable(RecorderDaoImpl2 recorderDaoImpl2, Recorder recorder) {
        this.this$0 = recorderDaoImpl2;
        this.data = recorder;
    }

    @Override
    public Integer call() throws Exception {
        this.this$0.__db.beginTransaction();
        try {
            int handle = (this.this$0.__updateAdapterOfRecorder.handle(this.data) + 0);
            this.this$0.__db.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back, so a failed update
            // leaves the table unchanged.
            this.this$0.__db.endTransaction();
        }
    }
}
