/*
 * Runs the recorder DAO's shared delete statement inside a transaction and reports completion as
 * Unit. The statement is acquired before the transaction begins and released in the outer finally,
 * after the transaction has ended, so it is returned to the shared holder even when the delete
 * throws.
 */
package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteLatestRecorderCallable implements Callable<Unit> {
    final RecorderDaoImpl recorderDao;

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = RecorderDaoImpl.getDeleteLatestStatement(this.recorderDao).acquire();
        try {
            RecorderDaoImpl.getDb(this.recorderDao).beginTransaction();
            try {
                // The affected-row count is discarded; the caller can't learn whether any row was
                // removed.
                _stmt.executeUpdateDelete();
                RecorderDaoImpl.getDb(this.recorderDao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                RecorderDaoImpl.getDb(this.recorderDao).endTransaction();
            }
        } finally {
            RecorderDaoImpl.getDeleteLatestStatement(this.recorderDao).release(_stmt);
        }
    }

    public DeleteLatestRecorderCallable(RecorderDaoImpl recorderDao) {
        this.recorderDao = recorderDao;
    }
}
