/*
 * Runs a prepared Room query for recorder rows inside one transaction and turns each row into a
 * RecorderWithFolder that pairs the Recorder with its Folder. The cursor is read twice: a first
 * pass gathers the distinct folderId strings into a map, RecorderDaoImpl2.fetchRelationshipFolder
 * is handed that map, and a second pass builds each Recorder and looks its folder up in the same
 * map. Column indexes are resolved by name once, before either pass. The cursor is closed and the
 * statement released on both the success and the failure path, and the transaction is marked
 * successful only after the whole list is built.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import binding.TextBindingAdapter;
import collection.ArrayMap;
import app.sensor.DateParser;
import app.coroutine.DbUtil;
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
 * Each call releases the statement it holds at its end, whether it returns or throws.
 */
public final class RecorderWithFolderCallable2 implements Callable<List<? extends RecorderWithFolder>> {
    final /* synthetic */ RoomSQLiteQuery $_statement;
    final /* synthetic */ RecorderDaoImpl2 this$0;

    public RecorderWithFolderCallable2(RecorderDaoImpl2 recorderDaoImpl2, RoomSQLiteQuery roomSqlStatement) {
        this.this$0 = recorderDaoImpl2;
        this.$_statement = roomSqlStatement;
    }

    @Override // java.util.concurrent.Callable
    public List<RecorderWithFolder> call() throws Exception {
        // Both passes and the folder fetch run inside this one transaction, so the recorder rows
        // and the folders they point to are read from the same database state.
        RecorderDaoImpl2.getDb(this.this$0).beginTransaction();
        try {
            Cursor query = DbUtil.query(RecorderDaoImpl2.getDb(this.this$0), this.$_statement, true);
            try {
                // Indexes are resolved by column name once so both loops read by index; the
                // Recorder constructor further down takes the values in this same column order.
                int columnIndexOrThrow = TextBindingAdapter.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = TextBindingAdapter.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = TextBindingAdapter.getColumnIndexOrThrow(query, "duration");
                int columnIndexOrThrow4 = TextBindingAdapter.getColumnIndexOrThrow(query, "folderId");
                int columnIndexOrThrow5 = TextBindingAdapter.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow6 = TextBindingAdapter.getColumnIndexOrThrow(query, "fileName");
                int columnIndexOrThrow7 = TextBindingAdapter.getColumnIndexOrThrow(query, "url");
                int columnIndexOrThrow8 = TextBindingAdapter.getColumnIndexOrThrow(query, "isFavorite");
                int columnIndexOrThrow9 = TextBindingAdapter.getColumnIndexOrThrow(query, "isSecret");
                int columnIndexOrThrow10 = TextBindingAdapter.getColumnIndexOrThrow(query, "note");
                int columnIndexOrThrow11 = TextBindingAdapter.getColumnIndexOrThrow(query, "isPremium");
                int columnIndexOrThrow12 = TextBindingAdapter.getColumnIndexOrThrow(query, "flagPositions");
                int columnIndexOrThrow13 = TextBindingAdapter.getColumnIndexOrThrow(query, "createdAt");
                int columnIndexOrThrow14 = TextBindingAdapter.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow15 = TextBindingAdapter.getColumnIndexOrThrow(query, "deletedAt");
                // Collect the folder ids first so the related folders are loaded in one pass
                ArrayMap<String, Folder> arrayMap = new ArrayMap<>();
                // First pass: only non-null folderId values become keys, and repeated ids collapse
                // into one key, so three rows sharing a folder give a single entry whose value
                // starts as null.
                while (query.moveToNext()) {
                    String string13 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    if (string13 != null) {
                        arrayMap.put(string13, null);
                    }
                }
                // Moves the cursor back before the first row; without this the second loop's first
                // moveToNext would return false and the returned list would be empty.
                query.moveToPosition(-1);
                // The second pass reads each Folder back out of this same map by its folderId
                // string, so this call has to sit between the two passes.
                RecorderDaoImpl2.fetchRelationshipFolder(this.this$0, arrayMap);
                // Sized to the row count, since the second pass adds exactly one entry per row.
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
                        // UUID.fromString throws on text that is not a UUID; that exception
                        // reaches the catch below, which closes the cursor and releases the
                        // statement, and the transaction then ends uncommitted.
                        nullableUUID = UUID.fromString(string);
                    }
                    String string14 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    long j = query.getLong(columnIndexOrThrow3);
                    String string2;
                    if (query.isNull(columnIndexOrThrow4)) {
                        string2 = null;
                    } else {
                        string2 = query.getString(columnIndexOrThrow4);
                    }
                    UUID nullableUUID2 = string2 == null ? null : UUID.fromString(string2);
                    // The stored type text is turned into a CallType by a converter on the DAO
                    // rather than parsed here.
                    CallType stringToRecorderType = RecorderDaoImpl2.stringToRecorderType(this.this$0, query.getString(columnIndexOrThrow5));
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
                    // Flags are stored as integers: 0 gives false and any other value, such as 1
                    // or 2, gives true; isPremium below follows the same rule.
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
                    // flagPositions lives in a single text column and is turned into a list of
                    // integers by the DAO's converter; a null column is passed to that converter
                    // as null.
                    ArrayList<Integer> fromIntArrayList = RecorderDaoImpl2.getIntArrayListConverter(this.this$0).toIntArrayList(string6);
                    String string7;
                    if (query.isNull(columnIndexOrThrow13)) {
                        string7 = null;
                    } else {
                        string7 = query.getString(columnIndexOrThrow13);
                    }
                    // Dates are stored with milliseconds and zone; older rows may lack them
                    Date dateFromString;
                    // A null column stays a null Date; otherwise the full pattern is tried first
                    // and the seconds-only pattern only if that parse throws, and if both throw,
                    // the second exception leaves call through the catch below.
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
                    // updatedAt here and deletedAt below use the same null check and two-pattern
                    // fallback as createdAt, so a row that was never deleted simply gets a null
                    // deletedAt.
                    Date dateFromString2;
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
                    // folderId is read again as raw text because the map is keyed by the string,
                    // not by the UUID built above; a row with no folderId, or with an id the map
                    // holds no Folder for, gets a null folder.
                    String string11 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    Folder folder = string11 == null ? null : arrayMap.getOrDefault(string11, null);
                    arrayList.add(new RecorderWithFolder(new Recorder(nullableUUID, string14, j, nullableUUID2, stringToRecorderType, string3, string4, z3, z4, string5, z, fromIntArrayList, dateFromString, dateFromString2, dateFromString3), folder));
                }
                // Reached only after every row is built, so an exception in any row leaves the
                // transaction to end without being marked successful.
                RecorderDaoImpl2.getDb(this.this$0).setTransactionSuccessful();
                query.close();
                this.$_statement.release();
                return arrayList;
            } catch (Throwable th) {
                query.close();
                this.$_statement.release();
                throw th;
            }
        } finally {
            // Runs last on either path, after the cursor is closed; the transaction commits only
            // if setTransactionSuccessful was reached above.
            RecorderDaoImpl2.getDb(this.this$0).endTransaction();
        }
    }
}
