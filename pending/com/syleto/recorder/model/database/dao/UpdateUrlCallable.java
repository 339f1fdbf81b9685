package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets url on every recorder whose fileName matches, so more than one row may change.
 */
public final class UpdateUrlCallable implements Callable<Unit> {
    final String fileName;

    final String url;

    final RecorderDaoImpl this$0;

    public UpdateUrlCallable(RecorderDaoImpl recorderDaoImpl2, String url, String fileName) {
        this.this$0 = recorderDaoImpl2;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public Unit call() throws Exception {
        // The shared statement is released in the outer finally, even when the update throws, so
        // later callers can acquire it again.
        SupportSQLiteStatement acquire = RecorderDaoImpl.getUpdateUrlStatement(this$0).acquire();
        if (this.url == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, this.url);
        }
        // A null fileName binds NULL, and fileName = NULL matches no row.
        if (this.fileName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.fileName);
        }
        try {
            RecorderDaoImpl.getDb(this$0).beginTransaction();
            try {
                // The count of changed rows is discarded.
                acquire.executeUpdateDelete();
                RecorderDaoImpl.getDb(this$0).setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                RecorderDaoImpl.getDb(this$0).endTransaction();
            }
        } finally {
            RecorderDaoImpl.getUpdateUrlStatement(this$0).release(acquire);
        }
    }
}
