/*
 * Fills the owning DAO's shared url-update statement with a url and a fileName, runs it in a
 * transaction and returns Unit; the count of changed rows is dropped.
 */
package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateUrlCallable implements Callable<Unit> {
    final String fileName;

    final String url;

    final RecorderDaoImpl2 this$0;

    /**
     * Argument order is url then fileName, matching placeholders 1 and 2 of the statement.
     */
    public UpdateUrlCallable(RecorderDaoImpl2 recorderDaoImpl2, String url, String fileName) {
        this.this$0 = recorderDaoImpl2;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement acquire = this.this$0.__updateUrlStatement.acquire();
        if (this.url == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, this.url);
        }
        if (this.fileName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.fileName);
        }
        try {
            this.this$0.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.this$0.__db.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                this.this$0.__db.endTransaction();
            }
        } finally {
            // Sits in the outer finally so the shared statement goes back to the DAO even when
            // beginTransaction or the update throws.
            this.this$0.__updateUrlStatement.release(acquire);
        }
    }
}
