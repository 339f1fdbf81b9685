/*
 * Loads recorders from a prepared query inside a transaction and returns each row as a
 * RecorderWithFolder, which holds the Recorder entity and its Folder or null. The cursor is read
 * twice. The first pass gathers the distinct folderId strings as map keys. loadFolderRelationship
 * then fills that map, and the second pass builds each Recorder and looks its folder up there. The
 * transaction keeps both passes and the folder load on one state of the database. The cursor and
 * query are released in the inner finally, and the transaction is ended in the outer one.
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

public final class GetRecorderListAltCallable implements Callable<List<RecorderWithFolder>> {
    final RecorderDaoImpl recorderDao;

    final RoomSQLiteQuery statement;

    @Override
    public List<RecorderWithFolder> call() throws Exception {
        // This is assigned only on the success path; any exception leaves the method before the
        // return is reached.
        ArrayList result;
        RecorderDaoImpl.getDb(this.recorderDao).beginTransaction();
        try {
            // Column indices are looked up by name below, so the column order of the query doesn't
            // matter; CursorUtil.getColumnIndex gives -1 for a column the result lacks.
            Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this.recorderDao), this.statement, true);
            try {
                Cursor it = _cursor;
                int i = CursorUtil.getColumnIndex(it, "id");
                int _cursorIndexOfId = i;
                int i2 = CursorUtil.getColumnIndex(it, "name");
                int _cursorIndexOfName = i2;
                int i3 = CursorUtil.getColumnIndex(it, "duration");
                int _cursorIndexOfDuration = i3;
                int i4 = CursorUtil.getColumnIndex(it, "folderId");
                int _cursorIndexOfFolderId = i4;
                int i5 = CursorUtil.getColumnIndex(it, "type");
                int _cursorIndexOfType = i5;
                int i6 = CursorUtil.getColumnIndex(it, "fileName");
                int _cursorIndexOfFileName = i6;
                int i7 = CursorUtil.getColumnIndex(it, "url");
                int _cursorIndexOfUrl = i7;
                int i8 = CursorUtil.getColumnIndex(it, "isFavorite");
                int _cursorIndexOfIsFavorite = i8;
                int i9 = CursorUtil.getColumnIndex(it, "isSecret");
                int _cursorIndexOfIsSecret = i9;
                int i10 = CursorUtil.getColumnIndex(it, "note");
                int _cursorIndexOfNote = i10;
                int i11 = CursorUtil.getColumnIndex(it, "isPremium");
                int _cursorIndexOfIsPremium = i11;
                int i12 = CursorUtil.getColumnIndex(it, "flagPositions");
                int _cursorIndexOfFlagPositions = i12;
                int i13 = CursorUtil.getColumnIndex(it, "createdAt");
                int _cursorIndexOfCreatedAt = i13;
                int i14 = CursorUtil.getColumnIndex(it, "updatedAt");
                int _cursorIndexOfUpdatedAt = i14;
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(it, "deletedAt");
                // Keys are folderId strings whose values start as null; an ArrayMap holds one
                // entry per key, so ten recorders in the same folder add one key.
                ArrayMap<String, Folder> _collectionFolder = new ArrayMap<>();
                while (it.moveToNext()) {
                    String key = it.isNull(_cursorIndexOfFolderId) ? null : it.getString(_cursorIndexOfFolderId);
                    if (key != null) {
                        _collectionFolder.put(key, null);
                    }
                }
                // This rewinds to before the first row so the second loop starts at row 0; without
                // it the second pass would see no rows at all.
                it.moveToPosition(-1);
                // This must run between the two passes, because the key set is complete only after
                // the first pass and the second pass reads the folders placed here.
                RecorderDaoImpl.loadFolderRelationship(this.recorderDao, _collectionFolder);
                ArrayList _result = new ArrayList(it.getCount());
                while (true) {
                    Folder folder;
                    if (!it.moveToNext()) {
                        break;
                    }
                    // A NULL id stays null; a string that is not a UUID makes UUID.fromString
                    // throw, which aborts the whole list.
                    String _tmpId = it.isNull(_cursorIndexOfId) ? null : it.getString(_cursorIndexOfId);
                    UUID id = _tmpId != null ? UUID.fromString(_tmpId) : null;
                    String name = it.isNull(_cursorIndexOfName) ? null : it.getString(_cursorIndexOfName);
                    long duration = it.getLong(_cursorIndexOfDuration);
                    String _tmpFolderId = it.isNull(_cursorIndexOfFolderId) ? null : it.getString(_cursorIndexOfFolderId);
                    UUID folderId = _tmpFolderId != null ? UUID.fromString(_tmpFolderId) : null;
                    // The type column is read without a null check and handed as is to the DAO's
                    // converter.
                    CallType recorderTypeFromString = RecorderDaoImpl.convertStringToRecorderType(this.recorderDao, it.getString(_cursorIndexOfType));
                    String fileName = it.isNull(_cursorIndexOfFileName) ? null : it.getString(_cursorIndexOfFileName);
                    String url = it.isNull(_cursorIndexOfUrl) ? null : it.getString(_cursorIndexOfUrl);
                    // Flags are stored as integers: 0 means false and any other value, such as 1,
                    // means true.
                    boolean isFavorite = it.getInt(_cursorIndexOfIsFavorite) != 0;
                    boolean isSecret = it.getInt(_cursorIndexOfIsSecret) != 0;
                    String note = it.isNull(_cursorIndexOfNote) ? null : it.getString(_cursorIndexOfNote);
                    boolean isPremium = it.getInt(_cursorIndexOfIsPremium) != 0;
                    String _tmpFlagPositions = it.isNull(_cursorIndexOfFlagPositions) ? null : it.getString(_cursorIndexOfFlagPositions);
                    // The stored text, or null, is handed to the DAO's converter to rebuild the
                    // list of flag positions.
                    ArrayList<Integer> arrayListOfIntToArrayListOfInt = RecorderDaoImpl.getIntArrayListConverter(this.recorderDao).toIntArrayList(_tmpFlagPositions);
                    String _tmp = it.isNull(_cursorIndexOfCreatedAt) ? null : it.getString(_cursorIndexOfCreatedAt);
                    Date date = null;
                    if (_tmp != null) {
                        try {
                            // The first pattern expects milliseconds and a zone offset; if parsing
                            // throws, the seconds-only pattern is tried, and a failure there
                            // propagates out of call.
                            date = DateParser.parse(_tmp, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            date = DateParser.parse(_tmp, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    Date createdAt = date;
                    // updatedAt follows the same two-pattern rule, and a NULL column leaves the
                    // Date null.
                    String _tmp2 = it.isNull(_cursorIndexOfUpdatedAt) ? null : it.getString(_cursorIndexOfUpdatedAt);
                    Date date2 = null;
                    if (_tmp2 != null) {
                        try {
                            date2 = DateParser.parse(_tmp2, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e2) {
                            date2 = DateParser.parse(_tmp2, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    Date updatedAt = date2;
                    // deletedAt is parsed in the same way, so a recorder that was never deleted
                    // keeps a null deletedAt.
                    String _tmp3 = it.isNull(_cursorIndexOfDeletedAt) ? null : it.getString(_cursorIndexOfDeletedAt);
                    Date date3 = null;
                    if (_tmp3 != null) {
                        try {
                            date3 = DateParser.parse(_tmp3, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e3) {
                            date3 = DateParser.parse(_tmp3, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    Date deletedAt = date3;
                    Recorder recorder = new Recorder(id, name, duration, folderId, recorderTypeFromString, fileName, url, isFavorite, isSecret, note, isPremium, arrayListOfIntToArrayListOfInt, createdAt, updatedAt, deletedAt);
                    // folderId is read again as a string because the map keys are strings, not
                    // UUIDs.
                    String key2 = it.isNull(_cursorIndexOfFolderId) ? null : it.getString(_cursorIndexOfFolderId);
                    if (key2 != null) {
                        // A folderId whose folder was not loaded gives null, just as a recorder
                        // without a folder does.
                        folder = _collectionFolder.getOrDefault(key2, null);
                    } else {
                        folder = null;
                    }
                    Folder folder2 = folder;
                    RecorderWithFolder recorderWithFolder = new RecorderWithFolder(recorder, folder2);
                    _result.add(recorderWithFolder);
                }
                result = _result;
                // This is reached only after every row has been mapped; a throw on any row skips
                // it, and endTransaction then ends without committing.
                RecorderDaoImpl.getDb(this.recorderDao).setTransactionSuccessful();
            } finally {
                _cursor.close();
                // Releasing the query is done here, so this callable must not be called a second
                // time with the same statement.
                this.statement.release();
            }
            return result;
        } finally {
            RecorderDaoImpl.getDb(this.recorderDao).endTransaction();
        }
    }

    public GetRecorderListAltCallable(RecorderDaoImpl recorderDao, RoomSQLiteQuery statement) {
        this.recorderDao = recorderDao;
        this.statement = statement;
    }
}
