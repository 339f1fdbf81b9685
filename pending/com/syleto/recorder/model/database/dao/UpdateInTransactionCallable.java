/*
 * Runs a shared prepared statement from RecorderDaoImpl2 inside one database transaction and
 * returns UnitValue.INSTANCE once the statement has run; call acquires the statement, begins the
 * transaction, executes, marks it successful, ends it and then releases the statement.
 */
package com.syleto.recorder.model.database.dao;

import java.util.concurrent.Callable;

import sqlite.SupportSqliteStatement;
import unit.UnitValue;

public final class UpdateInTransactionCallable implements Callable<UnitValue> {
    final RecorderDaoImpl2 recorderDaoImpl2;

    public UpdateInTransactionCallable(RecorderDaoImpl2 recorderDaoImpl2) {
        this.recorderDaoImpl2 = recorderDaoImpl2;
    }

    @Override
    public UnitValue call() throws Exception {
        SupportSqliteStatement statement = RecorderDaoImpl2.getUpdateRecordsToPremiumStatement(this.recorderDaoImpl2).acquire();
        UnitValue result;
        try {
            RecorderDaoImpl2.getDb(this.recorderDaoImpl2).beginTransaction();

            try {
                statement.executeUpdateDelete();
                // Reached only if executeUpdateDelete returns normally; if it throws, this is
                // skipped and endTransaction ends the transaction without it being marked
                // successful, so the change rolls back.
                RecorderDaoImpl2.getDb(this.recorderDaoImpl2).setTransactionSuccessful();
                result = UnitValue.INSTANCE;
            } finally {
                RecorderDaoImpl2.getDb(this.recorderDaoImpl2).endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when beginTransaction itself throws.
            RecorderDaoImpl2.getUpdateRecordsToPremiumStatement(this.recorderDaoImpl2).release(statement);
        }

        return result;
    }
}
