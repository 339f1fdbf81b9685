/*
 * Runs a prepared Room query and maps at most one Folder row from it, or yields null when the
 * query returns no rows. Column positions are looked up by name first, so a missing column throws
 * at once instead of reading the wrong field. The text id becomes a UUID, and each of the three
 * timestamps is parsed with a two-pattern fallback. After call() the query has been released back
 * to Room's pool, so a second call() would run a released query.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import app.sensor.DateParser;
import androidx.room.util.CursorUtil;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FindFolderCallable implements Callable<Folder> {
  final FolderDaoImpl dao;
  final RoomSQLiteQuery statement;

  public FindFolderCallable(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery statement) {
    this.dao = folderDaoImpl;
    this.statement = statement;
  }

  @Override
  public Folder call() throws Exception {
    // The false argument is DBUtil's maybeCopy flag, so the cursor is used as returned; no
    // transaction is opened here.
    final Cursor _cursor = DBUtil.query(FolderDaoImpl.getDb(dao), statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRawColor = CursorUtil.getColumnIndexOrThrow(_cursor, "rawColor");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final Folder _result;
      // Only the first row is read and any further rows are ignored; an empty result skips
      // straight to a null _result.
      if (_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp;
        // A NULL id stays null; otherwise UUID.fromString needs the hyphenated form and throws
        // IllegalArgumentException on other text, which leaves call() after the finally block
        // runs.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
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
        Date _tmpCreatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // The first pattern expects milliseconds and a numeric zone offset; if that parse throws,
        // the plain seconds pattern is tried, so a value stored without fraction or zone still
        // parses, while a failure of both propagates out of call().
        if (_tmp_1 != null) {
          try {
            _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          }
          catch (final Exception ex) {
            _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
          }
        }  else  {
          _tmpCreatedAt = null;
        }
        Date _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Same two-step parse as createdAt; a NULL column gives a null Date without trying either
        // pattern.
        if (_tmp_2 != null) {
          try {
            _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z");
          }
          catch (final Exception ex) {
            _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
          }
        }  else  {
          _tmpUpdatedAt = null;
        }
        Date _tmpDeletedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        // deletedAt follows the identical rule, so a NULL column maps straight to null here.
        if (_tmp_3 != null) {
          try {
            _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z");
          }
          catch (final Exception ex) {
            _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
          }
        }  else  {
          _tmpDeletedAt = null;
        }
        // Values are passed positionally in the order they were read, so adding a column means
        // changing both the index lookups and this call.
        _result = new Folder(_tmpId,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, because a released RoomSQLiteQuery goes
      // back to Room's pool and may be reused.
      _cursor.close();
      statement.release();
    }
  }
}
