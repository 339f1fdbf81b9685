/*
 * Loads every row of a Recorder query together with the Folder its folderId points to, all inside
 * one database transaction. The call walks one cursor twice: the first pass collects the distinct
 * non-null folderId strings as keys of a map, RecorderDaoImpl.fetchFolders is then given that map,
 * and the second pass rebuilds each Recorder column by column and pairs it with the Folder found
 * in the map under its folderId. The cursor is closed, the statement is finished with and the
 * transaction is ended in nested finally blocks, whether or not a row fails to convert.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import binding.TextBindingAdapter;
import collection.ArrayMap;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import app.sensor.DateParser;
import relations.RecorderWithFolder;
import app.coroutine.DbUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Executes a query and returns every recorder together with its folder.
 */
public final class RecorderWithFolderListCallable implements Callable<List<RecorderWithFolder>> {
  /**
   * Owner DAO that supplies the database, the folder fetch, the type conversion and the list
   * converter used for each row.
   */
  final RecorderDaoImpl recorderDaoImpl;
  
  /**
   * Query that call() runs; the inner finally closes the cursor and then finishes with this
   * statement.
   */
  final RoomSQLiteQuery statement;
  
  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // The transaction spans both cursor passes and the folder fetch, so the recorders and their
    // folders are read together; it is marked successful only after the last row is built.
    RecorderDaoImpl.getDatabase(this.recorderDaoImpl).beginTransaction();
    try {
      Cursor _cursor = DbUtil.query(RecorderDaoImpl.getDatabase(this.recorderDaoImpl), this.statement, true);
      try {
        // Each column position is resolved once by name before any row is read, so the loops below
        // read by index and do not depend on the column order of the query.
        int _cursorIndexOfId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "id");
        int _cursorIndexOfName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "name");
        int _cursorIndexOfDuration = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "duration");
        int _cursorIndexOfFolderId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "folderId");
        int _cursorIndexOfType = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "type");
        int _cursorIndexOfFileName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "fileName");
        int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "url");
        int _cursorIndexOfIsFavorite = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isFavorite");
        int _cursorIndexOfIsSecret = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isSecret");
        int _cursorIndexOfNote = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "note");
        int _cursorIndexOfIsPremium = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isPremium");
        int _cursorIndexOfFlagPositions = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "flagPositions");
        int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "createdAt");
        int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "updatedAt");
        int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "deletedAt");
        // Keys are folderId strings and values start as null, to be read back after fetchFolders.
        // Map keys are unique, so rows that share a folder add one key: folderIds A, A, NULL, B
        // give the keys {A, B}.
        ArrayMap<String, Folder> _collectionFolder = new ArrayMap();
        while (_cursor.moveToNext()) {
          String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
          } 
          if (_tmpKey != null)
            _collectionFolder.put(_tmpKey, null); 
        } 
        // Rewinds to before the first row; without it the first moveToNext of the second loop
        // would return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // Receives the key map collected above; the second pass then looks up each row's Folder in
        // this same map.
        RecorderDaoImpl.fetchFolders(this.recorderDaoImpl, _collectionFolder);
        // Sized to the row count, since the loop adds one RecorderWithFolder per row.
        ArrayList<RecorderWithFolder> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          UUID _tmpId;
          String _tmpName;
          long _tmpDuration;
          UUID _tmpFolderId;
          CallType _tmpType;
          String _tmpFileName;
          String _tmpUrl;
          boolean _tmpIsFavorite;
          boolean _tmpIsSecret;
          String _tmpNote;
          boolean _tmpIsPremium;
          ArrayList<Integer> _tmpFlagPositions;
          Date _tmpCreatedAt;
          Date _tmpUpdatedAt;
          Date _tmpDeletedAt;
          // A NULL id stays null, but a non-null string that is not UUID text makes
          // UUID.fromString throw IllegalArgumentException, which aborts the whole call before the
          // transaction is marked successful.
          String _tmpId9 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
          if (_tmpId9 == null) {
            _tmpId = null;
          } else {
            _tmpId = UUID.fromString(_tmpId9);
          } 
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          } 
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          String _tmpFolderId2 = _cursor.isNull(_cursorIndexOfFolderId) ? null : _cursor.getString(_cursorIndexOfFolderId);
          if (_tmpFolderId2 == null) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = UUID.fromString(_tmpFolderId2);
          } 
          // The type column is read with no null check and passed straight to stringToType.
          _tmpType = RecorderDaoImpl.stringToType(this.recorderDaoImpl, _cursor.getString(_cursorIndexOfType));
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          } 
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          } 
          // Flags are stored as integers: 0 gives false, and 1 or any other non-zero value gives
          // true.
          int _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = (_tmp != 0);
          int _tmp12 = _cursor.getInt(_cursorIndexOfIsSecret);
          _tmpIsSecret = (_tmp12 != 0);
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          } 
          int _tmp13 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = (_tmp13 != 0);
          String _tmp8 = _cursor.isNull(_cursorIndexOfFlagPositions) ? null : _cursor.getString(_cursorIndexOfFlagPositions);
          // A NULL flagPositions column reaches the converter as null; the list that comes back is
          // decided by toIntArrayList.
          _tmpFlagPositions = RecorderDaoImpl.getConverters(this.recorderDaoImpl).toIntArrayList(_tmp8);
          String _tmpCreatedAt2 = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
          if (_tmpCreatedAt2 == null) {
            _tmpCreatedAt = null;
          } else {
            try {
              // Each timestamp is parsed first with milliseconds and a zone offset; if that
              // throws, the shorter pattern without them is tried, and an exception from the
              // second attempt propagates out of call().
              _tmpCreatedAt = DateParser.parse(_tmpCreatedAt2, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ex) {
              _tmpCreatedAt = DateParser.parse(_tmpCreatedAt2, "yyyy-MM-dd HH:mm:ss");
            } 
          } 
          String _tmpUpdatedAt2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
          if (_tmpUpdatedAt2 == null) {
            _tmpUpdatedAt = null;
          } else {
            try {
              _tmpUpdatedAt = DateParser.parse(_tmpUpdatedAt2, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ex) {
              _tmpUpdatedAt = DateParser.parse(_tmpUpdatedAt2, "yyyy-MM-dd HH:mm:ss");
            } 
          } 
          String _tmpDeletedAt2 = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt);
          if (_tmpDeletedAt2 == null) {
            _tmpDeletedAt = null;
          } else {
            try {
              _tmpDeletedAt = DateParser.parse(_tmpDeletedAt2, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ex) {
              _tmpDeletedAt = DateParser.parse(_tmpDeletedAt2, "yyyy-MM-dd HH:mm:ss");
            } 
          } 
          // The folderId column is read again as its raw string, because the map is keyed by that
          // text and not by the UUID parsed above.
          String _tmpKey8 = _cursor.isNull(_cursorIndexOfFolderId) ? null : _cursor.getString(_cursorIndexOfFolderId);
          Folder _tmpFolderOrNull = null;
          // A row whose folderId is NULL, or whose key has no Folder in the map after the fetch,
          // is paired with a null folder.
          if (_tmpKey8 != null)
            _tmpFolderOrNull = (Folder)_collectionFolder.getOrDefault(_tmpKey8, (Folder)null); 
          RecorderWithFolder _item = new RecorderWithFolder(new Recorder(_tmpId, _tmpName, _tmpDuration, _tmpFolderId, _tmpType, _tmpFileName, _tmpUrl, _tmpIsFavorite, _tmpIsSecret, _tmpNote, _tmpIsPremium, _tmpFlagPositions, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt), _tmpFolderOrNull);
          _result.add(_item);
        } 
        // Reached only after every row converted; any exception above skips it, so endTransaction
        // ends the transaction without it being marked successful.
        RecorderDaoImpl.getDatabase(this.recorderDaoImpl).setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        this.statement.z();
      } 
    } finally {
      RecorderDaoImpl.getDatabase(this.recorderDaoImpl).endTransaction();
    } 
  }
  
  public RecorderWithFolderListCallable(RecorderDaoImpl recorderDaoImpl, RoomSQLiteQuery statement) {
    this.recorderDaoImpl = recorderDaoImpl;
    this.statement = statement;
  }
}
