/*
 * Inserts one Recorder through the DAO's insertion adapter inside a transaction and reports
 * completion as Unit rather than a row id.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertRecorderCallable implements Callable<Unit> {
    final RecorderDaoImpl recorderDao;

    final Recorder recorder;

    @Override
    public Unit call() throws Exception {
        RecorderDaoImpl.getDb(this.recorderDao).beginTransaction();
        try {
            RecorderDaoImpl.getInsertionAdapterOfRecorder(this.recorderDao).insert(this.recorder);
            RecorderDaoImpl.getDb(this.recorderDao).setTransactionSuccessful();
            // The return sits inside the try, so the finally still runs endTransaction after the
            // commit mark, and the insert is committed before the caller receives Unit.
            return Unit.INSTANCE;
        } finally {
            RecorderDaoImpl.getDb(this.recorderDao).endTransaction();
        }
    }

    public InsertRecorderCallable(RecorderDaoImpl recorderDao, Recorder recorder) {
        this.recorderDao = recorderDao;
        this.recorder = recorder;
    }
}
