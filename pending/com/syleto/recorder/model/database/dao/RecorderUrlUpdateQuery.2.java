/*
 * Holds the reusable SQL that sets url on every Recorder row whose fileName matches; parameter 1
 * is the url and 2 the fileName, and many rows or none may match.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecorderUrlUpdateQuery extends SharedSQLiteStatement {

    final RecorderDaoImpl2 this$0;

    public RecorderUrlUpdateQuery(RecorderDaoImpl2 recorderDaoImpl2, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = recorderDaoImpl2;
    }

    @Override
    public String createQuery() {
        return "UPDATE Recorder set url = ? where fileName = ?";
    }
}
