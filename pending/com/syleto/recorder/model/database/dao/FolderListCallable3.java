/*
 * Runs a prepared Room query on the database owned by a FolderDaoImpl2 and turns every result row
 * into a Folder, keeping cursor order. Column positions are fetched once by name, then each row's
 * text values are copied, the id is parsed as a UUID and the three timestamps are parsed from text
 * with a fallback pattern. The cursor is closed and the query released in a finally block, on
 * success or on an exception, so the statement is released after the first call.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.syleto.recorder.model.database.entity.Folder;
import s6.d0_2;
import app.sensor.DateParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderListCallable3 implements Callable<List<Folder>> {
  // Query handed in by the owning DAO; call() releases it when it finishes.
  final RoomSQLiteQuery statement;

  // Owning DAO, used here only to reach its database through FolderDaoImpl2.getDb.
  final FolderDaoImpl2 this$0;

  public FolderListCallable3(FolderDaoImpl2 this$0, RoomSQLiteQuery statement) {
    this.this$0 = this$0;
    this.statement = statement;
  }

  @Override
  public List<Folder> call() throws Exception {
    final Cursor _cursor = DBUtil.query(FolderDaoImpl2.getDb(this$0), statement, false);
    try {
      final int _cursorIndexOfId = d0_2.j(_cursor, "id");
      final int _cursorIndexOfName = d0_2.j(_cursor, "name");
      final int _cursorIndexOfCoverImage = d0_2.j(_cursor, "coverImage");
      final int _cursorIndexOfUrl = d0_2.j(_cursor, "url");
      final int _cursorIndexOfRawColor = d0_2.j(_cursor, "rawColor");
      final int _cursorIndexOfCreatedAt = d0_2.j(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = d0_2.j(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = d0_2.j(_cursor, "deletedAt");
      // Presized to the row count so the list does not regrow; with no rows the result is an empty
      // list, not null.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits row 0 first and returns false
      // after the last row.
      while (_cursor.moveToNext()) {
        final Folder _item;
        final UUID _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        // A NULL id stays null; text that is not a valid UUID makes UUID.fromString throw, which
        // ends the call, with the finally block still closing the cursor.
        _tmpId = _tmp == null ? null : UUID.fromString(_tmp);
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
        // If the millisecond-and-zone pattern throws, the same text is retried with the
        // seconds-only pattern. The fallback can only run for non-null text, because a null value
        // skips parsing; if the fallback also throws, the exception leaves call().
        try {
          _tmpCreatedAt = _tmp_1 != null ? DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        }
        catch (Exception e){
          _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
        }
        Date _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Same null handling and two-pattern fallback as createdAt.
        try {
          _tmpUpdatedAt = _tmp_2 != null ? DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        }
        catch (Exception e){
          _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
        }
        Date _tmpDeletedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        // Same null handling and two-pattern fallback as createdAt.
        try {
          _tmpDeletedAt = _tmp_3 != null ? DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        }
        catch (Exception e){
          _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
        }
        // Values go in the order id, name, coverImage, url, rawColor, createdAt, updatedAt,
        // deletedAt, and any change must keep that order in step with the Folder constructor.
        _item = new Folder(_tmpId,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both still happen when a UUID
      // or date parse throws.
      _cursor.close();
      statement.release();
    }
  }
}
