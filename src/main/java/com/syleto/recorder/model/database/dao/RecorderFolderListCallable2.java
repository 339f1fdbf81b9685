/*
 * Loads recorders paired with their folders inside one read transaction on RecorderDaoImpl's
 * database. A first pass over the cursor gathers the distinct folder id strings into a map, and
 * that map is handed to RecorderDaoImpl.loadFolderRelationship. A second pass over the rewound
 * cursor then builds each Recorder and pairs it with the Folder found in the map under its folder
 * id. Row decoding keeps NULL text as null, turns ids into UUIDs and flag integers into booleans,
 * and tries a full date format before a shorter one. The transaction is marked successful only
 * after every row is built.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;
import relation.RecorderWithFolder;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderFolderListCallable2 implements Callable<List<RecorderWithFolder>> {
    /**
     * The bound query from the caller is released in the inner finally, so each instance runs
     * once.
     */
    final RoomSQLiteQuery statement;

    final RecorderDaoImpl recorderDaoImpl;

    public RecorderFolderListCallable2(RecorderDaoImpl recorderDaoImpl, RoomSQLiteQuery statement) {
        this.recorderDaoImpl = recorderDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<RecorderWithFolder> call() throws Exception {
        // The recorder query and the folder lookup in loadFolderRelationship share this
        // transaction, so both read the same database state.
        RecorderDaoImpl.getDb(this.recorderDaoImpl).beginTransaction();
        try {
            Cursor cursor = DBUtil.query(RecorderDaoImpl.getDb(this.recorderDaoImpl), this.statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int isSecretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
                int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
                int flagPositionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagPositions");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                // Keys are folder id strings whose values start as null; whatever value sits at a
                // key after loadFolderRelationship is what the rows with that folder id receive.
                ArrayMap folderMap = new ArrayMap();

                // First pass: collect the folder ids so the related folders can be loaded at once
                while (cursor.moveToNext()) {
                    String folderKey;
                    if (cursor.isNull(folderIdIndex)) {
                        folderKey = null;
                    } else {
                        folderKey = cursor.getString(folderIdIndex);
                    }

                    if (folderKey != null) {
                        // Repeated ids collapse to one key: three recorders in the same folder add
                        // a single entry, so that folder is looked up once.
                        folderMap.put(folderKey, null);
                    }
                }

                // This rewinds to before row 0; without it the second moveToNext loop would start
                // past the end and build an empty list.
                cursor.moveToPosition(-1);
                RecorderDaoImpl.loadFolderRelationship(this.recorderDaoImpl, folderMap);
                // The list is sized to the row count; with no rows the map stays empty and an
                // empty list is returned after the transaction is marked successful.
                ArrayList<RecorderWithFolder> list = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    String idString;
                    if (cursor.isNull(idIndex)) {
                        idString = null;
                    } else {
                        idString = cursor.getString(idIndex);
                    }

                    UUID id = idString == null ? null : UUID.fromString(idString);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    long duration = cursor.getLong(durationIndex);

                    String folderIdString;
                    if (cursor.isNull(folderIdIndex)) {
                        folderIdString = null;
                    } else {
                        folderIdString = cursor.getString(folderIdIndex);
                    }

                    UUID folderId = folderIdString == null ? null : UUID.fromString(folderIdString);
                    // The type column is read without an isNull check and handed as is to
                    // RecorderDaoImpl's converter, which produces the CallType.
                    CallType type = RecorderDaoImpl.convertStringToRecorderType(this.recorderDaoImpl, cursor.getString(typeIndex));
                    String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                    String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                    // Integer flags use a nonzero test: 0 gives false, while 1, or any other
                    // nonzero value such as 2, gives true. isPremium below uses the same rule
                    // written as an if.
                    boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                    boolean isSecret = cursor.getInt(isSecretIndex) != 0;
                    String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);

                    boolean isPremium;
                    if (cursor.getInt(isPremiumIndex) != 0) {
                        isPremium = true;
                    } else {
                        isPremium = false;
                    }

                    String flagPositionsString;
                    if (cursor.isNull(flagPositionsIndex)) {
                        flagPositionsString = null;
                    } else {
                        flagPositionsString = cursor.getString(flagPositionsIndex);
                    }

                    // The stored text, which is null for a NULL column, is turned into a list of
                    // integers by RecorderDaoImpl's list converter.
                    ArrayList<Integer> flagPositions = RecorderDaoImpl.getIntArrayListConverter(this.recorderDaoImpl).toIntArrayList(flagPositionsString);

                    String createdAtString;
                    if (cursor.isNull(createdAtIndex)) {
                        createdAtString = null;
                    } else {
                        createdAtString = cursor.getString(createdAtIndex);
                    }

                    // Fall back to the format without milliseconds and time zone
                    Date createdAt;
                    // A NULL createdAt skips parsing and stays null; otherwise a failure with the
                    // first format triggers the second, and a failure there propagates out of
                    // call.
                    if (createdAtString != null) {
                        try {
                            createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        createdAt = null;
                    }

                    String updatedAtString;
                    if (cursor.isNull(updatedAtIndex)) {
                        updatedAtString = null;
                    } else {
                        updatedAtString = cursor.getString(updatedAtIndex);
                    }

                    Date updatedAt;
                    if (updatedAtString != null) {
                        try {
                            updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        updatedAt = null;
                    }

                    String deletedAtString;
                    if (cursor.isNull(deletedAtIndex)) {
                        deletedAtString = null;
                    } else {
                        deletedAtString = cursor.getString(deletedAtIndex);
                    }

                    Date deletedAt;
                    try {
                        // Here the null check sits inside the try, but a null string still never
                        // reaches the catch, because the ternary yields null without parsing.
                        deletedAt = deletedAtString != null ? DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
                    } catch (Exception e) {
                        deletedAt = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss");
                    }

                    Recorder recorder = new Recorder(id, name, duration, folderId, type, fileName, url, isFavorite, isSecret, note, isPremium, flagPositions, createdAt, updatedAt, deletedAt);

                    // The folder id column is read again to get the same string key that was used
                    // when filling the map in the first pass.
                    String folderKey;
                    if (cursor.isNull(folderIdIndex)) {
                        folderKey = null;
                    } else {
                        folderKey = cursor.getString(folderIdIndex);
                    }

                    // A row with a NULL folder id, or whose key is still mapped to null, pairs its
                    // Recorder with a null Folder.
                    Folder folder = folderKey != null ? (Folder) folderMap.getOrDefault(folderKey, null) : null;
                    list.add(new RecorderWithFolder(recorder, folder));
                }

                // This is reached only after every row is built; an exception from any parse or
                // converter skips it, and endTransaction then ends the transaction unmarked.
                RecorderDaoImpl.getDb(this.recorderDaoImpl).setTransactionSuccessful();
                return list;
            } finally {
                // The cursor and query are released before the outer finally ends the transaction.
                cursor.close();
                this.statement.release();
            }
        } finally {
            RecorderDaoImpl.getDb(this.recorderDaoImpl).endTransaction();
        }
    }
}
