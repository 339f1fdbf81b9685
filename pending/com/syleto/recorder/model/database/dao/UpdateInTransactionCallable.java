package com.syleto.recorder.model.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the shared update that marks recorders premium, inside its own transaction.
 */
public final class UpdateInTransactionCallable implements Callable<Unit> {
    final RecorderDaoImpl recorderDaoImpl2;

    public UpdateInTransactionCallable(RecorderDaoImpl recorderDaoImpl2) {
        this.recorderDaoImpl2 = recorderDaoImpl2;
    }

    @Override
    public Unit call() throws Exception {
        // The statement comes from a shared holder and must be handed back in the outer finally,
        // even when beginning the transaction fails.
        SupportSQLiteStatement statement = RecorderDaoImpl.getUpdateRecordsToPremiumStatement(this.recorderDaoImpl2).acquire();
        Unit result;
        try {
            RecorderDaoImpl.getDb(this.recorderDaoImpl2).beginTransaction();

            try {
                // The count of affected rows is ignored.
                statement.executeUpdateDelete();
                RecorderDaoImpl.getDb(this.recorderDaoImpl2).setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                RecorderDaoImpl.getDb(this.recorderDaoImpl2).endTransaction();
            }
        } finally {
            RecorderDaoImpl.getUpdateRecordsToPremiumStatement(this.recorderDaoImpl2).release(statement);
        }

        return result;
    }
}
