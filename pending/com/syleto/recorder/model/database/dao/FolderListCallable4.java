/*
 * Maps every row of the folder-list query into a Folder, using column indexes looked up once by
 * name before the loop. Each column holding SQL NULL becomes null, and the id text is turned into
 * a UUID. Each of the three timestamps is parsed first with a pattern that has milliseconds and
 * zone, then with a plainer pattern if that fails. The cursor is closed and the statement released
 * in a finally block, whether mapping succeeds or throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.binding.TextBindingAdapter;
import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class FolderListCallable4 implements Callable<List<Folder>> {
  final FolderDao_Impl dao;
  
  public FolderListCallable4(FolderDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
  
  final RoomSQLiteQuery statement;
  
  @Override
  public List<Folder> call() throws Exception {
    Cursor cursor = DbUtil.query(FolderDao_Impl.getDb(this.dao), this.statement, false);
    ArrayList<Folder> list;
    try {
      int indexOfId = TextBindingAdapter.getColumnIndex(cursor, "id");
      int indexOfName = TextBindingAdapter.getColumnIndex(cursor, "name");
      int indexOfCoverImage = TextBindingAdapter.getColumnIndex(cursor, "coverImage");
      int indexOfUrl = TextBindingAdapter.getColumnIndex(cursor, "url");
      int indexOfRawColor = TextBindingAdapter.getColumnIndex(cursor, "rawColor");
      int indexOfCreatedAt = TextBindingAdapter.getColumnIndex(cursor, "createdAt");
      int indexOfUpdatedAt = TextBindingAdapter.getColumnIndex(cursor, "updatedAt");
      int indexOfDeletedAt = TextBindingAdapter.getColumnIndex(cursor, "deletedAt");
      // Sized from the row count so the list does not grow while it fills. An empty result gives
      // an empty list, not null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String idString = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
        // A malformed id string makes UUID.fromString throw IllegalArgumentException, which ends
        // the call with no list returned.
        UUID id = idString == null ? null : UUID.fromString(idString);
        String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
        String coverImage = cursor.isNull(indexOfCoverImage) ? null : cursor.getString(indexOfCoverImage);
        String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
        String rawColor = cursor.isNull(indexOfRawColor) ? null : cursor.getString(indexOfRawColor);
        String createdAtString = cursor.isNull(indexOfCreatedAt) ? null : cursor.getString(indexOfCreatedAt);
        Date createdAt;
        try {
          // A null column gives a null date with no parsing. Only a non-null string that fails the
          // first pattern reaches the catch.
          createdAt = createdAtString != null ? DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        } catch (Exception e) {
          // Older rows are stored without milliseconds and zone
          createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss");
        }
        String updatedAtString = cursor.isNull(indexOfUpdatedAt) ? null : cursor.getString(indexOfUpdatedAt);
        Date updatedAt;
        try {
          updatedAt = updatedAtString != null ? DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        } catch (Exception e) {
          updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss");
        }
        String deletedAtString = cursor.isNull(indexOfDeletedAt) ? null : cursor.getString(indexOfDeletedAt);
        Date deletedAt;
        try {
          deletedAt = deletedAtString != null ? DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
        } catch (Exception e) {
          deletedAt = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss");
        }
        list.add(new Folder(id, name, coverImage, url, rawColor, createdAt, updatedAt, deletedAt));
      }
    } finally {
      // The statement is released after one use. Each call to getFolders builds a new one.
      cursor.close();
      this.statement.release();
    }
    return list;
  }
}
