/*
 * Runs a prepared Room query for recorder rows inside a transaction and returns one
 * RecorderWithFolder per row, each pairing a Recorder with the Folder its folderId points to. A
 * first cursor pass collects the distinct non-null folderId strings into a map,
 * RecorderDaoImpl.loadFolderRelationship is given that map, and a second pass rebuilds every
 * Recorder and picks its folder out of the same map. Both exits close the cursor and release the
 * statement, and the transaction is marked successful only once every row has been converted.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import app.sensor.DateParser;
import androidx.room.util.DBUtil;
import relation.RecorderWithFolder;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Each call releases the statement it holds at its end, on success and on failure alike.
 */
public final class FolderRecordersCallable implements Callable<List<RecorderWithFolder>> {
    final /* synthetic */ RoomSQLiteQuery $_statement;
    final /* synthetic */ RecorderDaoImpl this$0;

    public FolderRecordersCallable(RecorderDaoImpl recorderDaoImpl, RoomSQLiteQuery roomSqlStatement) {
        this.this$0 = recorderDaoImpl;
        this.$_statement = roomSqlStatement;
    }

    @Override // java.util.concurrent.Callable
    public List<RecorderWithFolder> call() throws Exception {
        // Both cursor passes and the folder load share this one transaction, so recorders and
        // their folders come from a single database state.
        RecorderDaoImpl.getDb(this.this$0).beginTransaction();
        try {
            Cursor query = DBUtil.query(RecorderDaoImpl.getDb(this.this$0), this.$_statement, true);
            try {
                // CursorUtil.getColumnIndexOrThrow throws IllegalArgumentException if a named
                // column is missing from the result, so a query lacking any of these fifteen
                // columns fails before any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderId");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "url");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isSecret");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "note");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isPremium");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "flagPositions");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "deletedAt");
                // Collect the folder ids first so the related folders are loaded in one pass
                ArrayMap<String, Folder> arrayMap = new ArrayMap<>();
                // First pass: null folderIds are skipped and duplicates collapse, so rows with
                // folderIds A, A and null leave the map with one key A mapped to null.
                while (query.moveToNext()) {
                    String string12 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    if (string12 != null) {
                        arrayMap.put(string12, null);
                    }
                }
                // Rewinds the cursor to before the first row; without it the second loop would
                // start past the end and add nothing.
                query.moveToPosition(-1);
                // The second pass takes each Folder from this same map by its folderId string, so
                // this call must come after the first pass and before the second.
                RecorderDaoImpl.loadFolderRelationship(this.this$0, arrayMap);
                // Capacity equals the row count, since the loop below adds exactly one entry per
                // row.
                ArrayList<RecorderWithFolder> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    String string;
                    if (query.isNull(columnIndexOrThrow)) {
                        string = null;
                    } else {
                        string = query.getString(columnIndexOrThrow);
                    }
                    UUID nullableUUID;
                    if (string == null) {
                        nullableUUID = null;
                    } else {
                        // Text that is not a valid UUID makes UUID.fromString throw; the catch
                        // below then closes the cursor, releases the statement and rethrows, and
                        // the transaction ends uncommitted.
                        nullableUUID = UUID.fromString(string);
                    }
                    String string13 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    long j = query.getLong(columnIndexOrThrow3);
                    String string2;
                    if (query.isNull(columnIndexOrThrow4)) {
                        string2 = null;
                    } else {
                        string2 = query.getString(columnIndexOrThrow4);
                    }
                    UUID nullableUUID2 = string2 == null ? null : UUID.fromString(string2);
                    // The stored type text is handed to a converter on the DAO to become a
                    // CallType.
                    CallType recorderTypeFromString = RecorderDaoImpl.convertStringToRecorderType(this.this$0, query.getString(columnIndexOrThrow5));
                    String string3;
                    if (query.isNull(columnIndexOrThrow6)) {
                        string3 = null;
                    } else {
                        string3 = query.getString(columnIndexOrThrow6);
                    }
                    String string4;
                    if (query.isNull(columnIndexOrThrow7)) {
                        string4 = null;
                    } else {
                        string4 = query.getString(columnIndexOrThrow7);
                    }
                    // Flags are stored as integers: 0 gives false and any nonzero value, such as 1
                    // or 2, gives true; isPremium below is read the same way.
                    boolean z3 = query.getInt(columnIndexOrThrow8) != 0;
                    boolean z4 = query.getInt(columnIndexOrThrow9) != 0;
                    String string5;
                    if (query.isNull(columnIndexOrThrow10)) {
                        string5 = null;
                    } else {
                        string5 = query.getString(columnIndexOrThrow10);
                    }
                    boolean z;
                    if (query.getInt(columnIndexOrThrow11) != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    String string6;
                    if (query.isNull(columnIndexOrThrow12)) {
                        string6 = null;
                    } else {
                        string6 = query.getString(columnIndexOrThrow12);
                    }
                    // flagPositions is one text column turned into a list of integers by the DAO's
                    // converter; a null column reaches that converter as null.
                    ArrayList<Integer> fromIntArrayList = RecorderDaoImpl.getIntArrayListConverter(this.this$0).toIntArrayList(string6);
                    String string7;
                    if (query.isNull(columnIndexOrThrow13)) {
                        string7 = null;
                    } else {
                        string7 = query.getString(columnIndexOrThrow13);
                    }
                    // Dates are stored with milliseconds and zone; older rows may lack them
                    Date dateFromString;
                    // A null column gives a null Date; otherwise the full pattern is tried first
                    // and the seconds-only pattern only if that parse throws, and a throw from the
                    // second parse leaves call through the catch below.
                    if (string7 == null) {
                        dateFromString = null;
                    } else {
                        try {
                            dateFromString = DateParser.parse(string7, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception unused) {
                            dateFromString = DateParser.parse(string7, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    String string8;
                    if (query.isNull(columnIndexOrThrow14)) {
                        string8 = null;
                    } else {
                        string8 = query.getString(columnIndexOrThrow14);
                    }
                    Date dateFromString2;
                    // updatedAt here and deletedAt below repeat the createdAt rule, so an
                    // undeleted row ends up with a null deletedAt.
                    if (string8 == null) {
                        dateFromString2 = null;
                    } else {
                        try {
                            dateFromString2 = DateParser.parse(string8, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception unused2) {
                            dateFromString2 = DateParser.parse(string8, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    String string9;
                    if (query.isNull(columnIndexOrThrow15)) {
                        string9 = null;
                    } else {
                        string9 = query.getString(columnIndexOrThrow15);
                    }
                    Date dateFromString3;
                    if (string9 == null) {
                        dateFromString3 = null;
                    } else {
                        try {
                            dateFromString3 = DateParser.parse(string9, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception unused3) {
                            dateFromString3 = DateParser.parse(string9, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    // The map is keyed by the raw folderId string, so the lookup uses the text
                    // again rather than the UUID above; a null folderId, or one the map holds no
                    // Folder for, yields a null folder.
                    String string14 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    Folder folder = string14 == null ? null : arrayMap.getOrDefault(string14, null);
                    arrayList.add(new RecorderWithFolder(new Recorder(nullableUUID, string13, j, nullableUUID2, recorderTypeFromString, string3, string4, z3, z4, string5, z, fromIntArrayList, dateFromString, dateFromString2, dateFromString3), folder));
                }
                // Reached only after the loop finishes, so a failure on any row leaves the
                // transaction unmarked and it ends without committing.
                RecorderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
                query.close();
                this.$_statement.release();
                return arrayList;
            } catch (Throwable th) {
                query.close();
                this.$_statement.release();
                throw th;
            }
        } finally {
            // Runs after either path has closed the cursor; it commits only if
            // setTransactionSuccessful was reached.
            RecorderDaoImpl.getDb(this.this$0).endTransaction();
        }
    }
}
