/*
 * Runs a prepared Room query and maps its first row, if there is one, to a Folder, parsing the id
 * as a UUID and the three timestamps from text. Columns are looked up by name, so the query may
 * return them in any order. An empty result gives null. The cursor is closed and the query
 * released in finally, whether mapping succeeds or throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import app.sensor.DateParser;
import androidx.room.util.CursorUtil;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FolderQueryCallable implements Callable<Folder> {
    final RoomSQLiteQuery _statement;

    final FolderDaoImpl this$0;

    public FolderQueryCallable(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = folderDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public Folder call() throws Exception {
        Cursor query = DBUtil.query(FolderDaoImpl.getDb(this$0), this._statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "coverImage");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "url");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "rawColor");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "createdAt");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "updatedAt");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "deletedAt");
            Folder folder = null;
            Date date = null;
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                String string;
                String string5;
                String string6;
                String string7;
                Date date3;
                Date date4;
                if (query.isNull(columnIndex)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex);
                }
                // UUID.fromString throws on text that is not a UUID, and nothing here catches it;
                // the local string is then reused to hold the name.
                UUID uuid = string == null ? null : UUID.fromString(string);
                string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string3 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                if (query.isNull(columnIndex6)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndex6);
                }
                try {
                    // A NULL column skips parsing and leaves the date null; otherwise the
                    // millisecond-and-zone pattern is tried first, and if DateParser throws, the
                    // same text is parsed with the plain pattern.
                    date3 = string5 != null ? DateParser.parse(string5, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
                } catch (Exception e) {
                    // Fall back to the format without milliseconds and zone
                    date3 = DateParser.parse(string5, "yyyy-MM-dd HH:mm:ss");
                }
                if (query.isNull(columnIndex7)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndex7);
                }
                try {
                    date4 = string6 != null ? DateParser.parse(string6, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
                } catch (Exception e) {
                    date4 = DateParser.parse(string6, "yyyy-MM-dd HH:mm:ss");
                }
                if (query.isNull(columnIndex8)) {
                    string7 = null;
                } else {
                    string7 = query.getString(columnIndex8);
                }
                // When the column is NULL, deletedAt keeps the null it was given above.
                if (string7 != null) {
                    try {
                        date = DateParser.parse(string7, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    } catch (Exception e) {
                        date = DateParser.parse(string7, "yyyy-MM-dd HH:mm:ss");
                    }
                }
                // Arguments go in the order id, name, coverImage, url, rawColor, createdAt,
                // updatedAt, deletedAt, which must match the Folder constructor.
                folder = new Folder(uuid, string, string2, string3, string4, date3, date4, date);
            }
            return folder;
        } finally {
            query.close();
            this._statement.release();
        }
    }
}
