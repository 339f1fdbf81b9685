/*
 * Runs a Room query on the recorder DAO's database and maps the first row, if there is one, into a
 * Recorder, returning null for an empty result. Column indexes are looked up by name once. Each
 * value is then converted: text ids become UUIDs, integers become booleans, the type string goes
 * through the DAO's converter, flag positions go through its int list converter, and timestamps go
 * through DateParser. The cursor and query are released on every path.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderQueryCallable implements Callable<Recorder> {
    final RecorderDaoImpl this$0;
    final RoomSQLiteQuery val$_statement;

    @Override
    public Recorder call() throws Exception {
        Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Each lookup throws if the result set lacks that column, so a query selecting fewer
            // columns fails here before any row is read.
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
            Recorder _result = null;
            // Only the first row is read, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmp;
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                // A null id stays null, but a non-null string that is not a valid UUID makes
                // UUID.fromString throw, which aborts the whole call.
                UUID _tmpId = _tmp == null ? null : UUID.fromString(_tmp);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFolderId);
                }
                UUID _tmpFolderId = _tmp_1 == null ? null : UUID.fromString(_tmp_1);
                // Unlike the other text columns, the type column reaches the converter with no
                // null check.
                CallType _tmpType = RecorderDaoImpl.convertStringToRecorderType(this.this$0, _cursor.getString(_cursorIndexOfType));
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                // Booleans are stored as integers: 0 is false, and 1 or any other nonzero value is
                // true.
                boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                boolean _tmpIsSecret = _cursor.getInt(_cursorIndexOfIsSecret) != 0;
                String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                boolean _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                String _tmp_2 = _cursor.isNull(_cursorIndexOfFlagPositions) ? null : _cursor.getString(_cursorIndexOfFlagPositions);
                // The raw flag string, possibly null, goes to the DAO's shared converter, which
                // alone decides what a null string becomes.
                ArrayList<Integer> _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(this.this$0).toIntArrayList(_tmp_2);
                String _tmp_3 = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                Date _tmpCreatedAt = null;
                // The pattern with milliseconds and a zone offset is tried first. If that parse
                // throws, the plain seconds pattern is tried, and a failure there propagates out
                // of call. A null column leaves the Date null.
                if (_tmp_3 != null) {
                    try {
                        _tmpCreatedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    } catch (Exception e) {
                        _tmpCreatedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
                    }
                }
                String _tmp_4 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                Date _tmpUpdatedAt = null;
                // This uses the same two-pattern fallback as createdAt, but with the null check
                // inside the try; a null column still leaves the Date null.
                try {
                    if (_tmp_4 != null) {
                        _tmpUpdatedAt = DateParser.parse(_tmp_4, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    }
                } catch (Exception e2) {
                    _tmpUpdatedAt = DateParser.parse(_tmp_4, "yyyy-MM-dd HH:mm:ss");
                }
                String _tmp_5 = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt);
                // Follows the same fallback, so a row with no deletion time yields a null Date.
                Date _tmpDeletedAt = null;
                if (_tmp_5 != null) {
                    try {
                        _tmpDeletedAt = DateParser.parse(_tmp_5, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    } catch (Exception e3) {
                        _tmpDeletedAt = DateParser.parse(_tmp_5, "yyyy-MM-dd HH:mm:ss");
                    }
                }
                // Arguments are positional, and name, fileName, url and note are all Strings, so a
                // misordering would still compile while silently swapping those values.
                _result = new Recorder(_tmpId, _tmpName, _tmpDuration, _tmpFolderId, _tmpType, _tmpFileName, _tmpUrl, _tmpIsFavorite, _tmpIsSecret, _tmpNote, _tmpIsPremium, _tmpFlagPositions, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt);
            }

            return _result;
        } finally {
            // Close and release run even when a conversion above throws.
            _cursor.close();
            this.val$_statement.release();
        }
    }

    public RecorderQueryCallable(RecorderDaoImpl recorderDaoImpl, RoomSQLiteQuery roomSqlStatement) {
        this.this$0 = recorderDaoImpl;
        this.val$_statement = roomSqlStatement;
    }
}
