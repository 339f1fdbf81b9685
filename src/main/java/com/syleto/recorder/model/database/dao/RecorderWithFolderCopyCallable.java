/*
 * Runs a Room query for Recorder rows and pairs each row with its Folder, producing one
 * RecorderWithFolder per row. All the work happens inside one transaction, so the recorder rows
 * and the folder lookup read the same database state. The cursor is walked twice: the first pass
 * gathers the distinct folderId keys, RecorderDaoImpl.loadFolderRelationship is handed that map,
 * and the second pass builds each Recorder and looks up its folder by key. The cursor and query
 * are released before the transaction ends.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import app.sensor.DateParser;
import androidx.room.util.CursorUtil;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import relation.RecorderWithFolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecorderWithFolderCopyCallable implements java.util.concurrent.Callable<java.util.List<RecorderWithFolder>> {
  final RecorderDaoImpl dao;
  final RoomSQLiteQuery statement;

  public RecorderWithFolderCopyCallable(RecorderDaoImpl recorderInsertDaoImpl,
      RoomSQLiteQuery statement) {
    this.dao = recorderInsertDaoImpl;
    this.statement = statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // If anything throws before setTransactionSuccessful, the outer finally ends the transaction
    // without marking it successful.
    RecorderDaoImpl.getDb(dao).beginTransaction();
    try {
      // true is DBUtil's maybeCopy flag; whatever cursor comes back must allow moveToPosition(-1),
      // because the rows are walked a second time.
      Cursor cursor = DBUtil.query(RecorderDaoImpl.getDb(dao), statement, true);
      try {
        int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int _columnIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
        int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int _columnIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int _columnIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
        int _columnIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
        int _columnIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
        int _columnIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
        int _columnIndexOfFlagPositions = CursorUtil.getColumnIndexOrThrow(cursor, "flagPositions");
        int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int _columnIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
        // Keys are folder ids as text and every value starts as null; duplicate ids collapse, so
        // ten recorders spread over two folders give two keys.
        ArrayMap<String, Folder> _collectionFolder = new ArrayMap();
        while (cursor.moveToNext()) {
          String _tmpKey;
          if (cursor.isNull(_columnIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_columnIndexOfFolderId);
          }
          // Rows with a NULL folderId add no key and later get a null Folder.
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row so the next moveToNext lands on row zero; without it the
        // second loop would see no rows and return an empty list.
        cursor.moveToPosition(-1);
        // The map is passed on before any lookup, and the second pass reads whatever value that
        // call leaves under each key.
        RecorderDaoImpl.loadFolderRelationship(dao, _collectionFolder);
        // Presized to the row count, since the loop adds exactly one item per row.
        List<RecorderWithFolder> _result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          RecorderWithFolder _item;
          UUID _tmpId;
          String _tmp = null;
          if (cursor.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_columnIndexOfId);
          }
          if (_tmp == null) {
            _tmpId = null;
          } else {
            _tmpId = UUID.fromString(_tmp);
          }
          String _tmpName = null;
          if (cursor.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_columnIndexOfName);
          }
          // duration is read with getLong and has no null check, unlike the text columns around
          // it.
          long _tmpDuration = cursor.getLong(_columnIndexOfDuration);
          String _tmp_1 = null;
          UUID _tmpFolderId;
          if (cursor.isNull(_columnIndexOfFolderId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_columnIndexOfFolderId);
          }
          if (_tmp_1 == null) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = UUID.fromString(_tmp_1);
          }
          // The type text is read without a null check and turned into a CallType by
          // convertStringToRecorderType.
          CallType _tmpType = RecorderDaoImpl.convertStringToRecorderType(dao, cursor.getString(_columnIndexOfType));
          String _tmpFileName = null;
          if (cursor.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_columnIndexOfFileName);
          }
          String _tmpUrl = null;
          if (cursor.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_columnIndexOfUrl);
          }
          // Booleans are stored as integers: any nonzero value, such as 1, reads as true, and 0
          // reads as false.
          boolean _tmpIsFavorite = cursor.getInt(_columnIndexOfIsFavorite) != 0;
          boolean _tmpIsSecret = cursor.getInt(_columnIndexOfIsSecret) != 0;
          String _tmpNote = null;
          if (cursor.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = cursor.getString(_columnIndexOfNote);
          }
          boolean _tmpIsPremium = cursor.getInt(_columnIndexOfIsPremium) != 0;
          String _tmp_6 = null;
          ArrayList<Integer> _tmpFlagPositions;
          if (cursor.isNull(_columnIndexOfFlagPositions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_columnIndexOfFlagPositions);
          }
          // The text, or null, goes to the converter returned by getIntArrayListConverter, which
          // produces the ArrayList<Integer> for flagPositions.
          _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(dao).toIntArrayList(_tmp_6);
          Date _tmpCreatedAt;
          String _tmp_8 = null;
          if (cursor.isNull(_columnIndexOfCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_columnIndexOfCreatedAt);
          }
          // The millisecond-plus-zone pattern is tried first, with plain seconds as the fallback
          // when it throws; if both fail, the exception leaves call() and the transaction is never
          // marked successful.
          if (_tmp_8 != null) {
            try {
              _tmpCreatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (Exception ex) {
              _tmpCreatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpCreatedAt = null;
          }
          Date _tmpUpdatedAt;
          String _tmp_9 = null;
          if (cursor.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_columnIndexOfUpdatedAt);
          }
          // updatedAt uses the same fallback, and a NULL column skips parsing entirely.
          if (_tmp_9 != null) {
            try {
              _tmpUpdatedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (Exception ex) {
              _tmpUpdatedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpUpdatedAt = null;
          }
          Date _tmpDeletedAt;
          String _tmp_10 = null;
          if (cursor.isNull(_columnIndexOfDeletedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_columnIndexOfDeletedAt);
          }
          // deletedAt is parsed the same way; NULL maps directly to a null Date.
          if (_tmp_10 != null) {
            try {
              _tmpDeletedAt = DateParser.parse(_tmp_10, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (Exception ex) {
              _tmpDeletedAt = DateParser.parse(_tmp_10, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpDeletedAt = null;
          }

          // Arguments are positional in the order the columns were read, so a new column needs
          // both an index lookup and a matching slot here.
          Recorder _tmpRecorder = new Recorder(_tmpId, _tmpName, _tmpDuration, _tmpFolderId, _tmpType, _tmpFileName, _tmpUrl, _tmpIsFavorite, _tmpIsSecret, _tmpNote, _tmpIsPremium, _tmpFlagPositions, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt);
          Folder _tmpFolder = null;
          String _tmpKey_1;
          // folderId is read again as raw text, not as the parsed UUID, so the lookup key is
          // exactly the string stored during the first pass.
          if (cursor.isNull(_columnIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getString(_columnIndexOfFolderId);
          }

          if (_tmpKey_1 != null) {
            // getOrDefault gives null for an absent key, and a key that still holds its null
            // placeholder also gives null, so the recorder is kept with a null Folder.
            _tmpFolder = (Folder)_collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }

          _item = new RecorderWithFolder(_tmpRecorder, _tmpFolder);
          _result.add(_item);
        }
        // Reached only after every row maps without throwing; the transaction is then marked
        // successful before the list is returned.
        RecorderDaoImpl.getDb(dao).setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the pooled query before the outer
        // finally ends the transaction.
        cursor.close();
        statement.release();
      }
    } finally {
      RecorderDaoImpl.getDb(dao).endTransaction();
    }
  }
}
