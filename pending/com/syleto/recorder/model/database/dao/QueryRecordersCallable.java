/*
 * Executes a prepared Room query for Recorder rows and builds one Recorder from each cursor row,
 * keeping cursor order in the returned list. RecorderDaoImpl2.getDb supplies the database, and the
 * same DAO object supplies the CallType and flag-position conversions. UUID columns are parsed
 * with UUID.fromString, integer flags are turned into booleans, and the three timestamps go
 * through DateParser with the long pattern first and the short pattern second. The cursor is
 * closed whether call returns or throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import binding.TextBindingAdapter;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import app.coroutine.DbUtil;
import app.sensor.DateParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class QueryRecordersCallable implements Callable<List<Recorder>> {
  private final RecorderDaoImpl2 recorderDao;
  /**
   * The query with its arguments already bound; call uses it once and, in finally, calls z on it
   * once the cursor is closed.
   */
  private final RoomSQLiteQuery _statement;

  public QueryRecordersCallable(final RecorderDaoImpl2 recorderDao, final RoomSQLiteQuery _statement) {
    this.recorderDao = recorderDao;
    this._statement = _statement;
  }

  @Override
  public List<Recorder> call() throws Exception {
    // Everything that follows the query is inside try, so a row that fails to convert still lets
    // the cursor be closed.
    final Cursor _cursor = DbUtil.query(RecorderDaoImpl2.getDb(recorderDao), _statement, false);
    try {
      // Each column position is found by name once, before the loop, and reused for all rows.
      final int _cursorIndexOfId = TextBindingAdapter.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = TextBindingAdapter.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfDuration = TextBindingAdapter.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfFolderId = TextBindingAdapter.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfType = TextBindingAdapter.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFileName = TextBindingAdapter.getColumnIndex(_cursor, "fileName");
      final int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfIsFavorite = TextBindingAdapter.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfIsSecret = TextBindingAdapter.getColumnIndex(_cursor, "isSecret");
      final int _cursorIndexOfNote = TextBindingAdapter.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfIsPremium = TextBindingAdapter.getColumnIndex(_cursor, "isPremium");
      final int _cursorIndexOfFlagPositions = TextBindingAdapter.getColumnIndex(_cursor, "flagPositions");
      final int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndex(_cursor, "deletedAt");
      // Capacity is taken from the row count; with no rows the method returns an empty list rather
      // than null.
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
        if (_tmp == null) {
          _tmpId = null;
        } else {
          // A NULL id gives a null UUID; malformed text makes UUID.fromString throw
          // IllegalArgumentException, which ends call after the cursor is closed.
          _tmpId = UUID.fromString(_tmp);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDuration;
        // duration goes straight into a primitive long with no NULL check.
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
          _tmpFolderId = UUID.fromString(_tmp_1);
        }
        final CallType _tmpType;
        // type has no NULL check and is passed to RecorderDaoImpl2.stringToRecorderType to produce
        // the CallType.
        _tmpType = RecorderDaoImpl2.stringToRecorderType(recorderDao, _cursor.getString(_cursorIndexOfType));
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
        // Integers become booleans by testing against zero: 0 is false, while 1 or any other
        // nonzero value such as 2 is true; isSecret and isPremium follow the same rule.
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
        // The flagPositions text, or null when the column is NULL, is handed to the converter from
        // RecorderDaoImpl2 to build the ArrayList<Integer>.
        _tmpFlagPositions = RecorderDaoImpl2.getIntArrayListConverter(recorderDao).toIntArrayList(_tmp_5);
        Date _tmpCreatedAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Values stored without milliseconds and zone fall back to the short pattern
        if (_tmp_6 != null) {
          try {
            _tmpCreatedAt = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception exception) {
            // A failure with the short pattern as well is not caught, so call throws and returns
            // no list.
            _tmpCreatedAt = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpCreatedAt = null;
        }
        Date _tmpUpdatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // updatedAt and deletedAt follow the same NULL check and two-pattern parse as createdAt.
        if (_tmp_7 != null) {
          try {
            _tmpUpdatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception exception) {
            _tmpUpdatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpUpdatedAt = null;
        }
        Date _tmpDeletedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_tmp_8 != null) {
          try {
            _tmpDeletedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception exception) {
            _tmpDeletedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpDeletedAt = null;
        }
        // The fifteen values, one for each column looked up above, must keep the order of
        // Recorder's constructor parameters.
        _item = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then calling z on the statement sit in finally, so both run after a
      // normal return and after any conversion exception.
      _cursor.close();
      _statement.z();
    }
  }
}
