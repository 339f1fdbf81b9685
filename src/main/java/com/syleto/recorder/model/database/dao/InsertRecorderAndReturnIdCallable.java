/*
 * Inserts one Recorder inside a transaction on the recorder DAO's database and returns the id from
 * the insertion adapter's insertAndReturnId.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.concurrent.Callable;

public final class InsertRecorderAndReturnIdCallable implements Callable<Long> {
    final RecorderDaoImpl recorderDao;

    final Recorder data;

    @Override
    public Long call() throws Exception {
        Long result;
        RecorderDaoImpl.getDb(this.recorderDao).beginTransaction();
        try {
            result = RecorderDaoImpl.getInsertionAdapterOfRecorder1(this.recorderDao).insertAndReturnId(this.data);
            // The commit mark is set only when the insert returns; a throwing insert skips it,
            // endTransaction ends without committing, and the exception reaches the caller.
            RecorderDaoImpl.getDb(this.recorderDao).setTransactionSuccessful();
        } finally {
            RecorderDaoImpl.getDb(this.recorderDao).endTransaction();
        }
        return result;
    }

    public InsertRecorderAndReturnIdCallable(RecorderDaoImpl recorderDao, Recorder data) {
        this.recorderDao = recorderDao;
        this.data = data;
    }
}
