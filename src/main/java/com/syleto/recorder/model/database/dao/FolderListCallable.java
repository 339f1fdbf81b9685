/*
 * Runs a Folder query and turns every cursor row into a Folder, returning them in cursor order.
 * Unlike RecorderListCallable, it opens no transaction and makes no second pass. It reads column
 * positions once and walks the cursor a single time. Ids are decoded from UUID text, and the three
 * dates are decoded from text with a two-pattern fallback. Text columns that are NULL become null
 * fields. The cursor and the query are freed in a finally block whether or not decoding succeeds.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.sensor.DateParser;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderListCallable implements Callable<List<Folder>> {
  // The query to run; it is released at the end of call(), so one instance serves a single call.
  final RoomSQLiteQuery _statement;
  public FolderListCallable(final FolderDaoImpl this$0, final RoomSQLiteQuery _statement) {
    this.this$0 = this$0;
    this._statement = _statement;
  }

  final FolderDaoImpl this$0;

  @Override
  @NonNull
  public List<Folder> call() throws Exception {
    // The query runs outside any transaction here, and the third argument is false where
    // RecorderListCallable passes true.
    final Cursor _cursor = DBUtil.query(FolderDaoImpl.getDb(this$0), _statement, false);
    try {
      // Positions are resolved by column name, so the result does not depend on the column order
      // of the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRawColor = CursorUtil.getColumnIndexOrThrow(_cursor, "rawColor");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      // Capacity is set to the row count, which gives one Folder per row.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Folder _item;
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
          // Text that is not a valid UUID makes fromString throw IllegalArgumentException; call()
          // then ends after the finally block frees the cursor.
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
        // rawColor keeps the stored text as it is, and no colour conversion happens here.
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
        if (_tmp_1 != null) {
          try {
            // The first pattern expects milliseconds and a zone offset. If parsing with it throws,
            // the text is retried with the seconds-only pattern, and a failure there propagates
            // out of call(). updatedAt and deletedAt are parsed the same way.
            _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e) {
            _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpCreatedAt = null;
        }
        Date _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        if (_tmp_2 != null) {
          try {
            _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e_1) {
            _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpUpdatedAt = null;
        }
        Date _tmpDeletedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_tmp_3 != null) {
          try {
            _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e_2) {
            _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpDeletedAt = null;
        }
        // Arguments follow the Folder constructor's order; four of them are Strings and three are
        // Dates, so a swapped pair would still compile.
        _item = new Folder(_tmpId,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
