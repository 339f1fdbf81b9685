/*
 * Runs a Room folder query against the database held by FolderDaoImpl and turns every cursor row
 * into a Folder, returning them in cursor order. Column positions are looked up by name once,
 * before any row is read. For each row, text columns keep SQL NULL as null, the id is parsed as a
 * UUID, and each of the three timestamps goes through DateParser, with a second format tried when
 * the first fails. The cursor is closed and the query released whatever happens, so one instance
 * serves one call.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FolderCursorCallable implements Callable<List<Folder>> {
    /**
     * This is the bound query passed in by the caller; it is released at the end of call, after
     * which Room may reuse the object, so it must not be run again.
     */
    final RoomSQLiteQuery statement;

    final FolderDaoImpl folderDaoImpl;

    public FolderCursorCallable(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery statement) {
        this.folderDaoImpl = folderDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<Folder> call() throws Exception {
        Cursor cursor = DBUtil.query(FolderDaoImpl.getDb(this.folderDaoImpl), this.statement, false);

        try {
            // Each lookup throws if the result lacks that column, before any row is read, and the
            // finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int coverImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int rawColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawColor");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            // The capacity is set to the row count so adding every row needs no regrowth; an empty
            // result returns this list empty.
            ArrayList<Folder> folders = new ArrayList<>(cursor.getCount());

            while(true) {
                UUID id;
                do {
                    // This is the only exit from both loops: once moveToNext reports no more rows,
                    // the list built so far is returned.
                    if (!cursor.moveToNext()) {
                        return folders;
                    }

                    // text first holds the id string and is then reused for the name, which
                    // becomes the Folder's second argument.
                    String text;
                    if (cursor.isNull(idIndex)) {
                        text = null;
                    } else {
                        text = cursor.getString(idIndex);
                    }

                    if (text == null) {
                        id = null;
                    } else {
                        // UUID.fromString throws on text that is not in UUID form, which aborts
                        // the whole call rather than skipping the row.
                        id = UUID.fromString(text);
                    }

                    if (cursor.isNull(nameIndex)) {
                        text = null;
                    } else {
                        text = cursor.getString(nameIndex);
                    }

                    String coverImage;
                    if (cursor.isNull(coverImageIndex)) {
                        coverImage = null;
                    } else {
                        coverImage = cursor.getString(coverImageIndex);
                    }

                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }

                    String rawColor;
                    if (cursor.isNull(rawColorIndex)) {
                        rawColor = null;
                    } else {
                        rawColor = cursor.getString(rawColorIndex);
                    }

                    String dateString;
                    if (cursor.isNull(createdAtIndex)) {
                        dateString = null;
                    } else {
                        dateString = cursor.getString(createdAtIndex);
                    }

                    // Fall back to the format without milliseconds and time zone
                    Date createdAt;
                    try {
                        // A NULL createdAt becomes a null Date without any parsing, so the catch
                        // block is never reached with a null string.
                        if (dateString != null) {
                            createdAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } else {
                            createdAt = null;
                        }
                    } catch (Exception e) {
                        // If this second parse throws too, the exception leaves call uncaught and
                        // no list is returned.
                        createdAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss");
                    }

                    if (cursor.isNull(updatedAtIndex)) {
                        dateString = null;
                    } else {
                        dateString = cursor.getString(updatedAtIndex);
                    }

                    Date updatedAt;
                    try {
                        if (dateString != null) {
                            updatedAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } else {
                            updatedAt = null;
                        }
                    } catch (Exception e) {
                        updatedAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss");
                    }

                    // deletedAt follows the same NULL and two-format rules as createdAt and
                    // updatedAt above.
                    if (cursor.isNull(deletedAtIndex)) {
                        dateString = null;
                    } else {
                        dateString = cursor.getString(deletedAtIndex);
                    }

                    Date deletedAt;
                    try {
                        if (dateString != null) {
                            deletedAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } else {
                            deletedAt = null;
                        }
                    } catch (Exception e) {
                        deletedAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss");
                    }

                    Folder folder = new Folder(id, text, coverImage, url, rawColor, createdAt, updatedAt, deletedAt);
                    folders.add(folder);
                } while(true);
            }
        } finally {
            // This runs on return and on any exception, so a failed parse still closes the cursor
            // and releases the query.
            cursor.close();
            this.statement.release();
        }
    }
}
