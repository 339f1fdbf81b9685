/*
 * Supplies the SQL for a shared statement that deletes the Recorder rows holding the largest
 * createdAt. If several rows tie on that value, all of them go; on an empty table the subquery
 * yields NULL, so no row matches.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLatestRecorderQuery extends SharedSQLiteStatement {
    final RecorderDaoImpl recorderDao;

    @Override
    public String createQuery() {
        return "DELETE FROM Recorder WHERE createdAt = (SELECT MAX(createdAt) FROM Recorder)";
    }

    public DeleteLatestRecorderQuery(RecorderDaoImpl recorderDao, RoomDatabase database) {
        super(database);
        this.recorderDao = recorderDao;
    }
}
