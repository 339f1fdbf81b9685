/*
 * Executes a caller-supplied Room query for folders on FolderDaoImpl's database and maps each
 * result row to a Folder, keeping cursor order. All column indexes are resolved by name up front.
 * Per row, NULL text columns become null, the id text becomes a UUID, and the createdAt, updatedAt
 * and deletedAt strings are parsed with a detailed format first and a shorter one if that throws.
 * Cleanup of the cursor and the query happens in a finally block, so each instance is good for a
 * single call.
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

public final class FolderQueryCallable2 implements Callable<List<Folder>> {
    /**
     * The caller's bound query is released once call finishes, which lets Room pool and reuse it,
     * so this object is not meant to be called twice.
     */
    final RoomSQLiteQuery statement;

    final FolderDaoImpl folderDaoImpl;

    public FolderQueryCallable2(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery statement) {
        this.folderDaoImpl = folderDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<Folder> call() throws Exception {
        Cursor cursor = DBUtil.query(FolderDaoImpl.getDb(this.folderDaoImpl), this.statement, false);

        try {
            // A missing column makes this throw before the first row is touched; the cursor is
            // still closed by the finally block.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int coverImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int rawColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawColor");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            // Pre-sized to the number of rows; with zero rows the loop below returns this list
            // empty straight away.
            ArrayList<Folder> folders = new ArrayList<>(cursor.getCount());

            while(true) {
                UUID id;
                do {
                    // Both loops end only here, when the cursor has no next row, handing back
                    // every Folder collected.
                    if (!cursor.moveToNext()) {
                        return folders;
                    }

                    // The same variable is used for the id text and then overwritten with the
                    // name, and it is the name that reaches the Folder constructor.
                    String text;
                    if (cursor.isNull(idIndex)) {
                        text = null;
                    } else {
                        text = cursor.getString(idIndex);
                    }

                    if (text == null) {
                        id = null;
                    } else {
                        // Text that does not parse as a UUID throws here and ends the call for all
                        // rows, not just this one.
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
                        // With a NULL column no parse is attempted and the Date stays null, so the
                        // fallback below only ever sees a non-null string.
                        if (dateString != null) {
                            createdAt = DateParser.parse(dateString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } else {
                            createdAt = null;
                        }
                    } catch (Exception e) {
                        // A second failure here is not caught, so it propagates out of call after
                        // the finally block runs.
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

                    // deletedAt is handled exactly like the other two timestamps, with NULL kept
                    // as null and the same pair of formats.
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
            // This runs whether call returns or throws, so the cursor is closed and the query
            // released even after a parse error.
            cursor.close();
            this.statement.release();
        }
    }
}
