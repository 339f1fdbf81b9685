/*
 * Defines a reusable Room statement whose SQL sets isPremium to 1 on every row of the Recorder
 * table, because the UPDATE has no WHERE clause.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetAllRecordersPremiumQuery
        extends SharedSQLiteStatement
{
    final RecorderDaoImpl recorderDaoImpl2;

    public SetAllRecordersPremiumQuery(RecorderDaoImpl recorderDaoImpl2, RoomDatabase database) {
        super(database);
        this.recorderDaoImpl2 = recorderDaoImpl2;
    }

    @Override
    public String createQuery() {
        return "UPDATE Recorder SET isPremium = 1";
    }
}
