/*
 * Loads recorders together with their folders in two passes over one cursor, all inside a database
 * transaction. The first pass collects the distinct non-null folderId strings as keys of an
 * ArrayMap. fetchRelationshipFolder is then given that map. The second pass maps each row to a
 * Recorder and pairs it with the Folder stored under its folderId key. The transaction is marked
 * successful only after every row maps, and the cursor and statement are released before the
 * transaction ends.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import app.binding.TextBindingAdapter;
import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.database.relation.RecorderWithFolder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderFilter implements Callable<List<RecorderWithFolder>> {
  public RecorderFilter(RecorderInsertDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
  
  final RecorderInsertDaoImpl dao;
  
  final RoomSQLiteQuery statement;
  
  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // Opening the transaction before the query keeps the recorder rows and the folder lookup in
    // one transaction. If anything throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back.
    RecorderInsertDaoImpl.getDb(this.dao).beginTransaction();
    try {
      Cursor cursor = DbUtil.query(RecorderInsertDaoImpl.getDb(this.dao), this.statement, true);
      try {
        int indexOfId = TextBindingAdapter.getColumnIndex(cursor, "id");
        int indexOfName = TextBindingAdapter.getColumnIndex(cursor, "name");
        int indexOfDuration = TextBindingAdapter.getColumnIndex(cursor, "duration");
        int indexOfFolderId = TextBindingAdapter.getColumnIndex(cursor, "folderId");
        int indexOfType = TextBindingAdapter.getColumnIndex(cursor, "type");
        int indexOfFileName = TextBindingAdapter.getColumnIndex(cursor, "fileName");
        int indexOfUrl = TextBindingAdapter.getColumnIndex(cursor, "url");
        int indexOfIsFavorite = TextBindingAdapter.getColumnIndex(cursor, "isFavorite");
        int indexOfIsSecret = TextBindingAdapter.getColumnIndex(cursor, "isSecret");
        int indexOfNote = TextBindingAdapter.getColumnIndex(cursor, "note");
        int indexOfIsPremium = TextBindingAdapter.getColumnIndex(cursor, "isPremium");
        int indexOfFlagPositions = TextBindingAdapter.getColumnIndex(cursor, "flagPositions");
        int indexOfCreatedAt = TextBindingAdapter.getColumnIndex(cursor, "createdAt");
        int indexOfUpdatedAt = TextBindingAdapter.getColumnIndex(cursor, "updatedAt");
        int indexOfDeletedAt = TextBindingAdapter.getColumnIndex(cursor, "deletedAt");
        // Using folder ids as map keys collapses duplicates. For example, three recorders spread
        // over two folders give two keys, each starting with a null value.
        ArrayMap<String, Folder> arrayMap = new ArrayMap<>();
        while (cursor.moveToNext()) {
          String folderKey;
          if (cursor.isNull(indexOfFolderId)) {
            folderKey = null;
          } else {
            folderKey = cursor.getString(indexOfFolderId);
          } 
          if (folderKey != null)
            arrayMap.put(folderKey, null); 
        } 
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        // Without this, the second pass would read no rows.
        cursor.moveToPosition(-1);
        // This must run between the two passes: the first pass supplies the keys, and the second
        // pass reads folders back from the same map.
        RecorderInsertDaoImpl.fetchRelationshipFolder(this.dao, arrayMap);
        ArrayList<RecorderWithFolder> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          String idString = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
          UUID id = idString == null ? null : UUID.fromString(idString);
          String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
          long duration = cursor.getLong(indexOfDuration);
          String folderIdString = cursor.isNull(indexOfFolderId) ? null : cursor.getString(indexOfFolderId);
          UUID folderId = folderIdString == null ? null : UUID.fromString(folderIdString);
          // The type column is read with getString directly and converted by the dao's
          // recorderTypeFromString.
          CallType callType = RecorderInsertDaoImpl.recorderTypeFromString(this.dao, cursor.getString(indexOfType));
          String fileName = cursor.isNull(indexOfFileName) ? null : cursor.getString(indexOfFileName);
          String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
          // Booleans are stored as integers: any nonzero value, such as 1, reads as true, and 0
          // reads as false.
          boolean isFavorite = cursor.getInt(indexOfIsFavorite) != 0;
          boolean isSecret = cursor.getInt(indexOfIsSecret) != 0;
          String note = cursor.isNull(indexOfNote) ? null : cursor.getString(indexOfNote);
          boolean isPremium;
          if (cursor.getInt(indexOfIsPremium) != 0) {
            isPremium = true;
          } else {
            isPremium = false;
          } 
          String flagPositionsString = cursor.isNull(indexOfFlagPositions) ? null : cursor.getString(indexOfFlagPositions);
          // The flag positions text, which may be null, is turned into a list of integers by the
          // dao's converter.
          ArrayList<Integer> flagPositions = RecorderInsertDaoImpl.getIntArrayListConverter(this.dao).toIntArrayList(flagPositionsString);
          String createdAtString = cursor.isNull(indexOfCreatedAt) ? null : cursor.getString(indexOfCreatedAt);
          Date createdAt;
          if (createdAtString != null) {
            try {
              createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception exception) {
              // Older rows are stored without milliseconds and zone
              createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            createdAt = null;
          }
          String updatedAtString = cursor.isNull(indexOfUpdatedAt) ? null : cursor.getString(indexOfUpdatedAt);
          Date updatedAt;
          if (updatedAtString != null) {
            try {
              updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception exception) {
              updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            updatedAt = null;
          }
          String deletedAtString = cursor.isNull(indexOfDeletedAt) ? null : cursor.getString(indexOfDeletedAt);
          Date deletedAt;
          try {
            deletedAt = deletedAtString != null ? DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch (Exception exception) {
            deletedAt = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss");
          }
          Recorder recorder1 = new Recorder(id, name, duration, folderId, callType, fileName, url, isFavorite, isSecret, note, isPremium, flagPositions, createdAt, updatedAt, deletedAt);
          String folderKey;
          if (cursor.isNull(indexOfFolderId)) {
            folderKey = null;
          } else {
            folderKey = cursor.getString(indexOfFolderId);
          } 
          // A recorder with no folderId, or whose key has no folder in the map, is paired with a
          // null folder.
          Folder folder = folderKey != null ? arrayMap.getOrDefault(folderKey, null) : null;
          arrayList.add(new RecorderWithFolder(recorder1, folder));
        } 
        // Reached only when every row has mapped. An exception in any row skips this line, so the
        // transaction rolls back.
        RecorderInsertDaoImpl.getDb(this.dao).setTransactionSuccessful();
        return arrayList;
      } finally {
        // Closed inside the transaction's try so the cursor and statement are released before
        // endTransaction runs.
        cursor.close();
        this.statement.release();
      } 
    } finally {
      RecorderInsertDaoImpl.getDb(this.dao).endTransaction();
    } 
  }
}
