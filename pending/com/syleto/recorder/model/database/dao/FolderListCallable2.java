/*
 * Runs a prepared query and turns each row of the resulting cursor into a Folder, returning them
 * in cursor order as a list. Column positions are found by name once, before any row is read. For
 * each row, the nullable text columns are read as strings, the id is parsed into a UUID, and the
 * three timestamp columns are parsed into dates using a two-pattern fallback. The cursor is closed
 * and the statement released in a finally block, whether the reads succeed or throw.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;

import binding.TextBindingAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FolderListCallable2 implements Callable<List<Folder>> {
  /**
   * The query that call runs. It is released in the finally block of call once the rows have been
   * read.
   */
  private final RoomSQLiteQuery _statement;

  /**
   * The DAO that owns the database handle __db, which the query runs against.
   */
  final /* synthetic */ FolderDao_Impl this$0;

  public FolderListCallable2(FolderDao_Impl this$0, RoomSQLiteQuery _statement) {
    this.this$0 = this$0;
    this._statement = _statement;
  }

  @Override
  public List<Folder> call() throws Exception {
    // Runs the statement on the DAO's database. All values below come from this one cursor.
    final Cursor _cursor = DbUtil.query(this$0.__db, _statement, false);
    try {
      // Indexes are looked up by column name once, before the loop. Each row then reuses the same
      // positions, and the loop does not depend on where each column sits in the SELECT.
      final int _cursorIndexOfId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoverImage = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRawColor = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "rawColor");
      final int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "deletedAt");
      // Sized to the row count so the list does not need to grow. A query with no rows gives an
      // empty list, never null.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Folder _item;
        final String _tmpId;
        // A NULL id stays null and skips the UUID parse below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final UUID _tmpId_1;
        if (_tmpId == null) {
          _tmpId_1 = null;
        } else {
          // UUID.fromString throws IllegalArgumentException for text that is not in UUID form.
          // That exception ends call and reaches the caller after the finally block has closed the
          // cursor.
          _tmpId_1 = UUID.fromString(_tmpId);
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
        final String _tmpCreatedAt_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt_1 = null;
        } else {
          _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // The first pattern needs milliseconds and a zone offset. If parsing with it throws, the
        // same text is parsed again with the shorter pattern, which has neither. A failure in that
        // second parse is not caught and propagates out of call.
        if (_tmpCreatedAt_1 != null) {
          try {
            _tmpCreatedAt = DateParser.parse(_tmpCreatedAt_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e) {
            _tmpCreatedAt = DateParser.parse(_tmpCreatedAt_1, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpCreatedAt = null;
        }
        Date _tmpUpdatedAt;
        final String _tmpUpdatedAt_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt_1 = null;
        } else {
          _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // updatedAt follows the same two-pattern rule as createdAt. A NULL column gives a null
        // date without any parse.
        if (_tmpUpdatedAt_1 != null) {
          try {
            _tmpUpdatedAt = DateParser.parse(_tmpUpdatedAt_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e) {
            _tmpUpdatedAt = DateParser.parse(_tmpUpdatedAt_1, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpUpdatedAt = null;
        }
        Date _tmpDeletedAt;
        final String _tmpDeletedAt_1;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt_1 = null;
        } else {
          _tmpDeletedAt_1 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        // deletedAt is handled the same way, so a row with NULL here yields a Folder whose
        // deletedAt is null.
        if (_tmpDeletedAt_1 != null) {
          try {
            _tmpDeletedAt = DateParser.parse(_tmpDeletedAt_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
          } catch (Exception e) {
            _tmpDeletedAt = DateParser.parse(_tmpDeletedAt_1, "yyyy-MM-dd HH:mm:ss");
          }
        } else {
          _tmpDeletedAt = null;
        }
        // Arguments are passed positionally: id, name, coverImage, url, rawColor, then the
        // created, updated and deleted dates. A change to the Folder constructor's order must be
        // mirrored here.
        _item = new Folder(_tmpId_1,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception thrown while reading rows, so the cursor is closed
      // before the statement is released in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
