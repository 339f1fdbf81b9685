/*
 * Runs a prepared query against the recorder DAO's database and turns each result row into a
 * FolderCount, which pairs a folder UUID with an integer count. The cursor is closed and z is
 * called on the statement in the finally block, so both happen whether the mapping finishes or
 * throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.coroutine.DbUtil;
import model.FolderCount;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FolderRecordCountCallable implements Callable<List<? extends FolderCount>> {
    final RecorderDaoImpl2 recorderDao;

    final RoomSQLiteQuery statement;

    @Override
    public List<FolderCount> call() throws Exception {
        Cursor _cursor = DbUtil.query(RecorderDaoImpl2.getDb(this.recorderDao), this.statement, false);
        try {
            // The list is presized to the row count, so a query with no rows gives an empty list,
            // not null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is the folder id string and column 1 the count; a SQL NULL id gives a
                // null UUID, while a non-UUID string makes UUID.fromString throw, which still runs
                // the finally block.
                FolderCount folderCount = new FolderCount((_cursor.isNull(0) ? null : _cursor.getString(0)) != null ? UUID.fromString(_cursor.getString(0)) : null, _cursor.getInt(1));
                _result.add(folderCount);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.z();
        }
    }

    public FolderRecordCountCallable(RecorderDaoImpl2 recorderDao, RoomSQLiteQuery statement) {
        this.recorderDao = recorderDao;
        this.statement = statement;
    }
}
