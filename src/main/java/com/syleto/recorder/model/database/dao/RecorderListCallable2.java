/*
 * Runs a Room query for recorders and returns each row paired with its folder. Inside one
 * transaction it makes two passes over the cursor. The first gathers the distinct folderId values
 * into a map and hands it to the DAO's loadFolderRelationship. The second builds each Recorder and
 * looks up its folder in that map by the same text key. The transaction is marked successful only
 * once the whole list is built, and the cursor and query are freed before it ends.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import app.sensor.DateParser;
import androidx.room.util.CursorUtil;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import relation.RecorderWithFolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderListCallable2 implements Callable<List<RecorderWithFolder>> {
    final RoomSQLiteQuery _statement;

    final RecorderDaoImpl this$0;

    public RecorderListCallable2(RecorderDaoImpl recorderDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = recorderDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public List<RecorderWithFolder> call() throws Exception {
        // The transaction covers both the recorder query and the folder load, so the two reads see
        // the same data.
        RecorderDaoImpl.getDb(this$0).beginTransaction();
        try {
            Cursor query = DBUtil.query(RecorderDaoImpl.getDb(this$0), this._statement, true);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                int columnIndex2 = CursorUtil.getColumnIndex(query, "name");
                int columnIndex3 = CursorUtil.getColumnIndex(query, "duration");
                int columnIndex4 = CursorUtil.getColumnIndex(query, "folderId");
                int columnIndex5 = CursorUtil.getColumnIndex(query, "type");
                int columnIndex6 = CursorUtil.getColumnIndex(query, "fileName");
                int columnIndex7 = CursorUtil.getColumnIndex(query, "url");
                int columnIndex8 = CursorUtil.getColumnIndex(query, "isFavorite");
                int columnIndex9 = CursorUtil.getColumnIndex(query, "isSecret");
                int columnIndex10 = CursorUtil.getColumnIndex(query, "note");
                int columnIndex11 = CursorUtil.getColumnIndex(query, "isPremium");
                int columnIndex12 = CursorUtil.getColumnIndex(query, "flagPositions");
                int columnIndex13 = CursorUtil.getColumnIndex(query, "createdAt");
                int columnIndex14 = CursorUtil.getColumnIndex(query, "updatedAt");
                int columnIndex15 = CursorUtil.getColumnIndex(query, "deletedAt");
                // Collect the folder ids first so the related folders are fetched in one pass
                ArrayMap<String, Folder> arrayMap = new ArrayMap<>();
                // Keys are the raw folderId text with placeholder null values, and the map keeps
                // each key once: three recorders in two folders give two keys. Rows with a NULL
                // folderId add nothing.
                while (query.moveToNext()) {
                    String folderKey = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    if (folderKey != null) {
                        arrayMap.put(folderKey, null);
                    }
                }
                // Rewinds to before the first row; without it the second loop's moveToNext would
                // return false at once and the list would be empty.
                query.moveToPosition(-1);
                // The map is handed to the DAO; the second pass only reads values back, so a key
                // whose value is still null yields a null folder.
                RecorderDaoImpl.loadFolderRelationship(this$0, arrayMap);
                ArrayList<RecorderWithFolder> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    String idString = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                    UUID uuid = idString == null ? null : UUID.fromString(idString);
                    String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                    long j = query.getLong(columnIndex3);
                    String folderIdString = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    UUID folderId = folderIdString == null ? null : UUID.fromString(folderIdString);
                    // type is read with no isNull check, so the DAO's conversion gets whatever
                    // getString returns for that column.
                    CallType stringToRecorderType = RecorderDaoImpl.convertStringToRecorderType(this$0, query.getString(columnIndex5));
                    String string2 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                    String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                    // Integer flags count any non-zero value as true, so 1 and 2 both give true
                    // and only 0 gives false.
                    boolean z = query.getInt(columnIndex8) != 0;
                    boolean z2 = query.getInt(columnIndex9) != 0;
                    String string4 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                    boolean z3 = query.getInt(columnIndex11) != 0;
                    String string5 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                    // Each timestamp tries the millisecond-and-zone pattern first and, if
                    // DateParser throws, the plain pattern; a NULL column stays null.
                    String createdAtString = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                    Date date;
                    if (createdAtString != null) {
                        try {
                            date = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            // Fall back to the format without milliseconds and zone
                            date = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        date = null;
                    }
                    String updatedAtString = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                    Date date2;
                    if (updatedAtString != null) {
                        try {
                            date2 = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            date2 = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        date2 = null;
                    }
                    String deletedAtString = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                    Date date3;
                    if (deletedAtString != null) {
                        try {
                            date3 = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            date3 = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss");
                        }
                    } else {
                        date3 = null;
                    }
                    // The flagPositions text goes through the converter's toIntArrayList, the
                    // counterpart of the fromIntArrayList that the adapters bind.
                    Recorder recorder = new Recorder(uuid, string, j, folderId, stringToRecorderType, string2, string3, z, z2, string4, z3, RecorderDaoImpl.getIntArrayListConverter(this$0).toIntArrayList(string5), date, date2, date3);
                    // The folderId is read again as raw text, so the lookup uses the same key
                    // string the first pass stored, not the parsed UUID.
                    String folderKey = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    // A recorder with no folderId, or one whose folder was not filled into the
                    // map, gets a null folder.
                    Folder folder = folderKey != null ? arrayMap.getOrDefault(folderKey, null) : null;
                    arrayList.add(new RecorderWithFolder(recorder, folder));
                }
                // Reached only after every row is mapped; an exception while mapping skips it, and
                // endTransaction then rolls back.
                RecorderDaoImpl.getDb(this$0).setTransactionSuccessful();
                return arrayList;
            } finally {
                // Runs before the outer finally, so the cursor is closed and the query released
                // before the transaction ends.
                query.close();
                this._statement.release();
            }
        } finally {
            RecorderDaoImpl.getDb(this$0).endTransaction();
        }
    }
}
