/*
 * Maps every row of one prepared recorder query to a RecorderWithFolder in two passes over a
 * single cursor: the first gathers folderId strings as keys of an ArrayMap,
 * RecorderDaoImpl.loadFolderRelationship is handed that map, and the second builds each Recorder
 * and takes its Folder from the map. The query and the folder load share one transaction on the
 * DAO's database, and the cursor and statement are freed before that transaction ends. Converters
 * for the type column and the flag list come from the owning DAO.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import app.sensor.DateParser;
import androidx.room.util.DBUtil;
import androidx.collection.ArrayMap;
import relation.RecorderWithFolder;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Performs the same row mapping as RecorderWithFolderCallable3, but through RecorderDaoImpl.
 * Each row becomes one RecorderWithFolder, with a null folder when folderId is NULL.
 */
@SuppressWarnings("unchecked")
public final class RecorderWithFolderListCallable5 implements Callable<List<RecorderWithFolder>> {
    /**
     * Prepared query whose rows are mapped; RoomSQLiteQuery.release in the inner finally hands it
     * back to Room's pool, so each instance runs call once.
     */
    final RoomSQLiteQuery val$_statement;

    /**
     * Owning DAO, reached through static accessors for its database, folder loader and converters.
     */
    final RecorderDaoImpl this$0;

    public RecorderWithFolderListCallable5(RecorderDaoImpl recorderListDaoImpl,
                                           RoomSQLiteQuery roomSqlStatement) {
        this.this$0 = recorderListDaoImpl;

        this.val$_statement = roomSqlStatement;
    }

    @Override
    public List<RecorderWithFolder> call() throws Exception {
        // Begun before the query so the row read and the folder load run in one transaction;
        // endTransaction in the outer finally ends it on success and failure alike.
        RecorderDaoImpl.getDb(this.this$0).beginTransaction();
        try {
            // The true argument lets DBUtil.query copy the result into memory instead of returning
            // the live cursor; either way it is closed in the inner finally.
            Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this.this$0), this.val$_statement, true);
            try {
                // getColumnIndexOrThrow throws if a column is missing from the result, so a query
                // that drops any of these fifteen columns fails here before any row is read.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecret");
                int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                int _cursorIndexOfFlagPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "flagPositions");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                // Collect the folder keys first so the related folders can be loaded in one pass
                ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
                // ArrayMap keeps one entry per key, so ten rows sharing a folderId put a single
                // key with a null placeholder, and NULL folderIds add nothing.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfFolderId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
                    }
                    if (_tmpKey != null) {
                        _collectionFolder.put(_tmpKey, null);
                    }
                }
                // Rewinds to before the first row; the first pass left the cursor past the end, so
                // without this the second loop would add nothing and return an empty list.
                _cursor.moveToPosition(-1);
                // Must come before the second pass, which reads each row's folder back from
                // _collectionFolder.
                RecorderDaoImpl.loadFolderRelationship(this.this$0, _collectionFolder);
                // The row count is only a capacity hint; zero rows yield an empty list.
                final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final UUID _tmpId;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfId);
                    }
                    if (_tmp == null) {
                        _tmpId = null;
                    } else {
                        // A malformed id string makes UUID.fromString throw
                        // IllegalArgumentException; it leaves call, the transaction ends without
                        // being marked successful and no partial list is returned.
                        _tmpId = UUID.fromString(_tmp);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final UUID _tmpFolderId;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfFolderId)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfFolderId);
                    }
                    if (_tmp_1 == null) {
                        _tmpFolderId = null;
                    } else {
                        // Parsed the same way as id, so a malformed folderId aborts the whole call
                        // too, even though its folder lookup below uses the raw string.
                        _tmpFolderId = UUID.fromString(_tmp_1);
                    }
                    final CallType _tmpType;
                    // The type text goes to the DAO's converter with no NULL check; the resulting
                    // CallType is whatever that converter returns.
                    _tmpType = RecorderDaoImpl.convertStringToRecorderType(this.this$0, _cursor.getString(_cursorIndexOfType));
                    final String _tmpFileName;
                    if (_cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final boolean _tmpIsFavorite;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                    // Stored as an integer: 0 maps to false, and any other value, such as 1 or 5,
                    // maps to true.
                    _tmpIsFavorite = _tmp_2 != 0;
                    final boolean _tmpIsSecret;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecret);
                    _tmpIsSecret = _tmp_3 != 0;
                    final String _tmpNote;
                    if (_cursor.isNull(_cursorIndexOfNote)) {
                        _tmpNote = null;
                    } else {
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                    }
                    final boolean _tmpIsPremium;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPremium);
                    _tmpIsPremium = _tmp_4 != 0;
                    final ArrayList<Integer> _tmpFlagPositions;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfFlagPositions);
                    }
                    // A NULL flagPositions column arrives at toIntArrayList as null, and that
                    // converter decides the resulting list.
                    _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(this.this$0).toIntArrayList(_tmp_5);
                    final Date _tmpCreatedAt;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    if (_tmp_6 != null) {
                        Date _tmpCreatedAt_;
                        try {
                            // Tries the millisecond pattern with zone first; text holding only
                            // seconds makes it throw and the plain pattern is tried, while a
                            // failure there propagates out of call.
                            _tmpCreatedAt_ = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            _tmpCreatedAt_ = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss");
                        }
                        _tmpCreatedAt = _tmpCreatedAt_;
                    } else {
                        _tmpCreatedAt = null;
                    }
                    final Date _tmpUpdatedAt;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
                    }
                    if (_tmp_7 != null) {
                        Date _tmpUpdatedAt_;
                        try {
                            // Same two-pattern fallback as createdAt; a NULL column skips parsing
                            // and the field stays null.
                            _tmpUpdatedAt_ = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            _tmpUpdatedAt_ = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
                        }
                        _tmpUpdatedAt = _tmpUpdatedAt_;
                    } else {
                        _tmpUpdatedAt = null;
                    }
                    final Date _tmpDeletedAt;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfDeletedAt);
                    }
                    if (_tmp_8 != null) {
                        Date _tmpDeletedAt_;
                        try {
                            _tmpDeletedAt_ = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
                        } catch (Exception e) {
                            _tmpDeletedAt_ = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
                        }
                        _tmpDeletedAt = _tmpDeletedAt_;
                    } else {
                        _tmpDeletedAt = null;
                    }
                    // Arguments are positional; the three Dates and the three booleans share
                    // types, so swapping two of them would still compile but fill the wrong
                    // fields.
                    final Recorder _tmpRecorder = new Recorder(_tmpId, _tmpName, _tmpDuration, _tmpFolderId, _tmpType, _tmpFileName, _tmpUrl, _tmpIsFavorite, _tmpIsSecret, _tmpNote, _tmpIsPremium, _tmpFlagPositions, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt);
                    final Folder _tmp_9;
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfFolderId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
                    }
                    if (_tmpKey_1 != null) {
                        // Returns whatever loadFolderRelationship left under this key; a key still
                        // holding its null placeholder gives a null folder, just like a NULL
                        // folderId.
                        _tmp_9 = _collectionFolder.getOrDefault(_tmpKey_1, null);
                    } else {
                        _tmp_9 = null;
                    }
                    _result.add(new RecorderWithFolder(_tmpRecorder, _tmp_9));
                }
                // Reached only after every row has been mapped without an exception.
                RecorderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally runs first, so the cursor and statement are freed before the
                // transaction ends in the outer finally.
                _cursor.close();
                this.val$_statement.release();
            }
        } finally {
            RecorderDaoImpl.getDb(this.this$0).endTransaction();
        }
    }
}
