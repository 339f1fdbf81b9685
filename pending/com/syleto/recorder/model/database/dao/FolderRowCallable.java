/*
 * Runs a prepared folder query and turns the first result row into a Folder, or null when the
 * query returns no rows. Column positions are looked up by name once, then each column is read
 * with a null check. The id text becomes a UUID, and the three timestamp texts become Dates by
 * trying two date patterns in turn. The cursor is closed and z is called on the statement whenever
 * call() exits after the query has run, whether a row was built or parsing threw.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import database.TextBindingAdapter;
import app.sensor.DateParser;
import app.coroutine.DbUtil;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * call() runs the statement exactly as it was handed over and binds nothing itself, so any
 * arguments must already be bound before this object is run.
 */
public final class FolderRowCallable implements Callable {
  final RoomSQLiteQuery statement;

  /**
   * Supplies the database the query runs against, read through FolderDao_Impl.getDb each time
   * call() runs.
   */
  final FolderDao_Impl this$0;

  public FolderRowCallable(final FolderDao_Impl folderDao_Impl, final RoomSQLiteQuery _statement) {
    this.this$0 = folderDao_Impl;
    this.statement = _statement;
  }

  @Override
  public Folder call() throws Exception {
    // The query runs before the try, so if it throws there is no cursor, and neither close nor z
    // is reached.
    final Cursor _cursor = DbUtil.query(FolderDao_Impl.getDb(this$0), statement, false);
    try {
      // Indexes are resolved by column name rather than by position, so the mapping holds whatever
      // column order the SELECT produces, as long as every named column is present.
      final int _cursorIndexOfId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoverImage = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRawColor = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "rawColor");
      final int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "deletedAt");
      final Folder _result;
      // Only the first row is mapped and any further rows are ignored; an empty result falls
      // through to a null Folder.
      if (_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        // A NULL id gives a null UUID. Non-null text goes through UUID.fromString, which throws
        // IllegalArgumentException on a malformed value, and that exception leaves call().
        if (_tmp == null) {
          _tmpId = null;
        } else {
          _tmpId = UUID.fromString(_tmp);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRawColor;
        if (_cursor.isNull(_cursorIndexOfRawColor)) {
          _tmpRawColor = null;
        } else {
          _tmpRawColor = _cursor.getString(_cursorIndexOfRawColor);
        }
        final Date _tmpCreatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // The zoned, millisecond pattern is tried first, and the plain seconds pattern only if
        // that throws; a failure in the fallback propagates out of call(). A NULL column skips
        // parsing and yields a null Date.
        if (_tmp_1 != null) {
          Date _tmpCreatedAt_1;
          try {
            _tmpCreatedAt_1 = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch(Exception exception) {
            _tmpCreatedAt_1 = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
          }
          _tmpCreatedAt = _tmpCreatedAt_1;
        } else {
          _tmpCreatedAt = null;
        }
        final Date _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Same two-pattern fallback as createdAt, applied to updatedAt.
        if (_tmp_2 != null) {
          Date _tmpUpdatedAt_1;
          try {
            _tmpUpdatedAt_1 = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch(Exception exception) {
            _tmpUpdatedAt_1 = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
          }
          _tmpUpdatedAt = _tmpUpdatedAt_1;
        } else {
          _tmpUpdatedAt = null;
        }
        final Date _tmpDeletedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        // Same again for deletedAt; a NULL column stays null in the resulting Folder.
        if (_tmp_3 != null) {
          Date _tmpDeletedAt_1;
          try {
            _tmpDeletedAt_1 = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch(Exception exception) {
            _tmpDeletedAt_1 = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
          }
          _tmpDeletedAt = _tmpDeletedAt_1;
        } else {
          _tmpDeletedAt = null;
        }
        // The constructor is positional, so these eight values must stay in this order if Folder's
        // fields change.
        _result = new Folder(_tmpId,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.z();
    }
  }
}
