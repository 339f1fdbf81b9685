/*
 * Builds a list of RecorderWithFolder pairs from a Room query inside a single transaction,
 * matching each Recorder row to its Folder by the folderId text. A first pass over the cursor
 * stores each distinct non-null folderId as a key in an ArrayMap, and
 * RecorderDaoImpl.loadFolderRelationship receives that map. A second pass then maps each row and
 * fetches its folder by key. It follows the same steps as RecorderWithFolderCopyCallable, holding
 * each intermediate value in a final local.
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
public final class RecorderWithFolderListCallable4 implements java.util.concurrent.Callable<java.util.List<RecorderWithFolder>> {
  final RecorderDaoImpl dao;
  final RoomSQLiteQuery statement;

  public RecorderWithFolderListCallable4(RecorderDaoImpl recorderInsertDaoImpl,
      RoomSQLiteQuery statement) {
    this.dao = recorderInsertDaoImpl;
    this.statement = statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // The transaction opens before the query so that both cursor passes and the folder load share
    // it; any exception reaches endTransaction without setTransactionSuccessful.
    RecorderDaoImpl.getDb(dao).beginTransaction();
    try {
      // true is DBUtil's maybeCopy flag; the returned cursor is rewound below, so it must support
      // moving back to position -1.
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
        // Each value starts as a null placeholder keyed by folder id text; three recorders in one
        // folder add a single key.
        final ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
        while (cursor.moveToNext()) {
          final String _tmpKey;
          if (cursor.isNull(_columnIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_columnIndexOfFolderId);
          }
          // Recorders without a folder contribute no key, so the map can stay empty and every pair
          // then gets a null Folder.
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Moves back before row zero; the second loop's first moveToNext then reads the first row
        // again.
        cursor.moveToPosition(-1);
        // Must run between the two passes: the keys are complete only after the first loop, and
        // the second loop reads the values left under them.
        RecorderDaoImpl.loadFolderRelationship(dao, _collectionFolder);
        // Sized by getCount because exactly one RecorderWithFolder is added per row.
        final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RecorderWithFolder _item;
          final UUID _tmpId;
          final String _tmp;
          if (cursor.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_columnIndexOfId);
          }
          // UUID.fromString throws IllegalArgumentException on text that is not a hyphenated UUID;
          // the exception escapes after the cursor and query are released and the transaction is
          // ended.
          if (_tmp == null) {
            _tmpId = null;
          } else {
            _tmpId = UUID.fromString(_tmp);
          }
          final String _tmpName;
          if (cursor.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_columnIndexOfName);
          }
          final long _tmpDuration;
          // duration has no null check and is read directly as a long.
          _tmpDuration = cursor.getLong(_columnIndexOfDuration);
          final UUID _tmpFolderId;
          final String _tmp_1;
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
          final CallType _tmpType;
          final String _tmp_2;
          // type is read as text without checking for NULL, then converted by
          // convertStringToRecorderType.
          _tmp_2 = cursor.getString(_columnIndexOfType);
          _tmpType = RecorderDaoImpl.convertStringToRecorderType(dao, _tmp_2);
          final String _tmpFileName;
          if (cursor.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_columnIndexOfFileName);
          }
          final String _tmpUrl;
          if (cursor.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_columnIndexOfUrl);
          }
          final boolean _tmpIsFavorite;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_columnIndexOfIsFavorite);
          // Stored integers map to booleans by comparison with zero: 1 or any other nonzero value
          // is true, 0 is false.
          _tmpIsFavorite = _tmp_3 != 0;
          final boolean _tmpIsSecret;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_columnIndexOfIsSecret);
          _tmpIsSecret = _tmp_4 != 0;
          final String _tmpNote;
          if (cursor.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = cursor.getString(_columnIndexOfNote);
          }
          final boolean _tmpIsPremium;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_columnIndexOfIsPremium);
          _tmpIsPremium = _tmp_5 != 0;
          final ArrayList<Integer> _tmpFlagPositions;
          final String _tmp_6;
          if (cursor.isNull(_columnIndexOfFlagPositions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_columnIndexOfFlagPositions);
          }
          // The flagPositions text, possibly null, is handed to the converter from
          // getIntArrayListConverter, which returns the ArrayList<Integer>.
          _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(dao).toIntArrayList(_tmp_6);
          Date _tmpCreatedAt;
          final String _tmp_8;
          if (cursor.isNull(_columnIndexOfCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_columnIndexOfCreatedAt);
          }
          // Millisecond-plus-zone parsing is tried first, with the seconds-only pattern as the
          // fallback; a string matching neither throws out of call().
          if (_tmp_8 != null) {
            try {
              _tmpCreatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (final Exception ex) {
              _tmpCreatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
            }
          }  else  {
            _tmpCreatedAt = null;
          }
          Date _tmpUpdatedAt;
          final String _tmp_9;
          if (cursor.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_columnIndexOfUpdatedAt);
          }
          // updatedAt uses the same two-pattern fallback, and NULL skips it.
          if (_tmp_9 != null) {
            try {
              _tmpUpdatedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (final Exception ex) {
              _tmpUpdatedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
            }
          }  else  {
            _tmpUpdatedAt = null;
          }
          Date _tmpDeletedAt;
          final String _tmp_10;
          if (cursor.isNull(_columnIndexOfDeletedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_columnIndexOfDeletedAt);
          }
          // deletedAt parses identically; a NULL column simply stays null.
          if (_tmp_10 != null) {
            try {
              _tmpDeletedAt = DateParser.parse(_tmp_10, "yyyy-MM-dd HH:mm:ss.SSS Z");
            }
            catch (final Exception ex) {
              _tmpDeletedAt = DateParser.parse(_tmp_10, "yyyy-MM-dd HH:mm:ss");
            }
          }  else  {
            _tmpDeletedAt = null;
          }
          final Recorder _tmpRecorder;
          // Values go in positionally, in the same order the columns were read.
          _tmpRecorder = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          // The key is taken from the raw folderId text again, so it matches the first pass's key
          // exactly rather than depending on UUID formatting.
          if (cursor.isNull(_columnIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getString(_columnIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            // Gives null both when the key is absent and when it still holds its placeholder, so
            // such a recorder still appears, with a null Folder.
            _tmpFolder = _collectionFolder.getOrDefault(_tmpKey_1, null);
          }  else  {
            _tmpFolder = null;
          }
          _item = new RecorderWithFolder(_tmpRecorder,_tmpFolder);
          _result.add(_item);
        }
        // Only reached once every row has mapped; marking success here lets endTransaction commit
        // instead of rolling back.
        RecorderDaoImpl.getDb(dao).setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query returned before the outer finally ends the
        // transaction.
        cursor.close();
        statement.release();
      }
    } finally {
      RecorderDaoImpl.getDb(dao).endTransaction();
    }
  }
}
