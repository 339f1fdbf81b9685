/*
 * Runs a recorder query and maps every cursor row to a Recorder, returning them in cursor order.
 * call() first resolves each column's index by name, then for each row turns text ids into UUIDs,
 * integer flags into booleans, the type string into a CallType through the DAO's converter, the
 * flag positions through its list converter and the three timestamps through DateParser with a
 * fallback pattern. Unlike RecorderWithFolderListQueryCallable it opens no transaction and loads
 * no folders. The cursor is closed and the statement released in finally, whether or not a row
 * fails.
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
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderListQueryCallable implements Callable<List<Recorder>> {
  /**
   * Query run by call(); it is released in the finally block.
   */
  final /* synthetic */ RoomSQLiteQuery val$statement;

  /**
   * Owning DAO, used for its database and its CallType and flag-position converters.
   */
  final /* synthetic */ RecorderDaoImpl this$0;

  public RecorderListQueryCallable(RecorderDaoImpl this$0, RoomSQLiteQuery val$statement) {
    this.this$0 = this$0;
    this.val$statement = val$statement;
  }

  @Override
  public List<Recorder> call() throws Exception {
    // Runs the statement against the DAO's database with no transaction around it.
    final Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this.this$0), this.val$statement, false);
    try {
      // Indexes are resolved once before the loop, so each row reads its columns by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndex(_cursor, "isSecret");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "isPremium");
      final int _cursorIndexOfFlagPositions = CursorUtil.getColumnIndex(_cursor, "flagPositions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deletedAt");
      // Presized to the row count; each row adds exactly one Recorder, so an empty cursor gives an
      // empty list.
      final List<Recorder> _result = new ArrayList<Recorder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Recorder _item;
        final UUID _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        // A null id stays null; a malformed UUID string makes UUID.fromString throw and ends the
        // call with no list returned.
        _tmpId = (_tmp == null ? null : UUID.fromString(_tmp));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final UUID _tmpFolderId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFolderId);
        }
        _tmpFolderId = (_tmp_1 == null ? null : UUID.fromString(_tmp_1));
        final CallType _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        // The type text is mapped to a CallType by the owning DAO's converter.
        _tmpType = RecorderDaoImpl.convertStringToRecorderType(this.this$0, _tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Nonzero test: a stored 0 gives false, while 1 or any other value such as 2 gives true.
        _tmpIsFavorite = _tmp_3 != 0;
        final boolean _tmpIsSecret;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSecret);
        _tmpIsSecret = _tmp_4 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpIsPremium;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_5 != 0;
        final ArrayList<Integer> _tmpFlagPositions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfFlagPositions);
        }
        // A null column value reaches the converter as null, and the converter decides what list
        // that yields.
        _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(this.this$0).toIntArrayList(_tmp_6);
        Date _tmpCreatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Null stays null; otherwise the full pattern is tried and, if it throws, the shorter one,
        // whose own exception is not caught and leaves call().
        if (_tmp_7 != null) {
          try {
            _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception _ignored) {
            // Older rows were stored without milliseconds and zone
            _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpCreatedAt = null;
        }
        Date _tmpUpdatedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        if (_tmp_8 != null) {
          try {
            _tmpUpdatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception _ignored) {
            _tmpUpdatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpUpdatedAt = null;
        }
        Date _tmpDeletedAt;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_tmp_9 != null) {
          try {
            _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception _ignored) {
            _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpDeletedAt = null;
        }
        // Arguments are positional and must match the Recorder constructor's order.
        _item = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after success and after any exception from the loop, so the cursor is closed before
      // call() returns or throws.
      _cursor.close();
      val$statement.release();
    }
  }
}
