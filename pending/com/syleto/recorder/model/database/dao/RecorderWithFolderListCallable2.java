/*
 * Loads recorder rows inside a database transaction and pairs each with its folder as a
 * RecorderWithFolder. The cursor is walked twice. The first pass gathers every non-null folderId
 * as a key in _collectionFolder. The cursor is then rewound and the collection is passed to
 * fetchFolderRelationship. The second pass builds a Recorder from each row and reads that row's
 * Folder back from the collection by the same key. The transaction is marked successful only after
 * every row is built. The cursor and statement are closed in an inner finally, and the transaction
 * is ended in an outer one.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import relation.RecorderWithFolder;
import r.b_2;
import binding.TextBindingAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderWithFolderListCallable2 implements Callable<List<RecorderWithFolder>> {
  /**
   * The query that call runs. It is released in the inner finally block after both passes over its
   * cursor.
   */
  private final RoomSQLiteQuery _statement;

  /**
   * The DAO supplying the database __db, the folder lookup, the type conversion and the
   * flag-position converter used below.
   */
  final /* synthetic */ RecorderDaoImpl this$0;

  public RecorderWithFolderListCallable2(RecorderDaoImpl this$0, RoomSQLiteQuery _statement) {
    this.this$0 = this$0;
    this._statement = _statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // Opening the transaction before the query puts the recorder read and the folder lookup in
    // fetchFolderRelationship inside one transaction. If anything throws before
    // setTransactionSuccessful, endTransaction closes it as unsuccessful.
    this$0.__db.beginTransaction();
    try {
      final Cursor _cursor = DbUtil.query(this$0.__db, _statement, true);
      try {
        final int _cursorIndexOfId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDuration = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfFolderId = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "folderId");
        final int _cursorIndexOfType = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfFileName = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfIsFavorite = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfIsSecret = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isSecret");
        final int _cursorIndexOfNote = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfIsPremium = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "isPremium");
        final int _cursorIndexOfFlagPositions = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "flagPositions");
        final int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndexOrThrow(_cursor, "deletedAt");
        // Keys in this collection are folderId strings from the first pass. After
        // fetchFolderRelationship runs, the second pass reads Folder values from it by those keys.
        final b_2 _collectionFolder = new b_2();
        // First pass: collect folder ids so the related folders can be loaded together
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
          }
          // Rows with a NULL folderId add no key, so only recorders that reference a folder
          // contribute to the lookup.
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row. Without this, the second moveToNext loop would start
        // past the end and build no results.
        _cursor.moveToPosition(-1);
        // Must run between the two passes, so that every key the second pass looks up has already
        // been handed over.
        this$0.fetchFolderRelationship(_collectionFolder);
        // Sized to the row count. A query with no rows gives an empty list, and
        // fetchFolderRelationship is still called with an empty collection.
        final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Recorder _tmpRecorder;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final UUID _tmpId_1;
          if (_tmpId == null) {
            _tmpId_1 = null;
          } else {
            // UUID.fromString throws IllegalArgumentException on malformed text. The exception
            // leaves call without marking the transaction successful.
            _tmpId_1 = UUID.fromString(_tmpId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration;
          // Duration is read without a NULL check, unlike the text columns around it.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final String _tmpFolderId;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
          }
          final UUID _tmpFolderId_1;
          if (_tmpFolderId == null) {
            _tmpFolderId_1 = null;
          } else {
            _tmpFolderId_1 = UUID.fromString(_tmpFolderId);
          }
          final CallType _tmpType;
          final String _tmp;
          // The type column is read without an isNull check, and its text is handed straight to
          // recorderTypeFromString on the DAO.
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = this$0.recorderTypeFromString(_tmp);
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Stored integers become booleans by comparison with zero: 0 gives false, while 1 or any
          // other nonzero value gives true. isSecret and isPremium below use the same rule.
          _tmpIsFavorite = _tmp_1 != 0;
          final boolean _tmpIsSecret;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSecret);
          _tmpIsSecret = _tmp_2 != 0;
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final boolean _tmpIsPremium;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp_3 != 0;
          final ArrayList<Integer> _tmpFlagPositions;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfFlagPositions);
          }
          // The raw flagPositions text, which may be null, goes to the DAO's converter unchanged.
          // What a null or empty string maps to depends on that converter.
          _tmpFlagPositions = this$0.getIntArrayListConverter().toIntArrayList(_tmp_4);
          Date _tmpCreatedAt;
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // Each timestamp first tries the pattern with milliseconds and a zone offset. If that
          // parse throws, it falls back to the pattern without them. A NULL column skips parsing
          // and stays null, and a failure in the fallback parse propagates out of call.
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
          if (_tmpDeletedAt_1 != null) {
            try {
              _tmpDeletedAt = DateParser.parse(_tmpDeletedAt_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception e) {
              _tmpDeletedAt = DateParser.parse(_tmpDeletedAt_1, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpDeletedAt = null;
          }
          // Arguments are positional and must follow the Recorder constructor's order exactly: id,
          // name, duration, folderId, type, fileName, url, the three flags, note, flag positions,
          // then the three dates.
          _tmpRecorder = new Recorder(_tmpId_1,_tmpName,_tmpDuration,_tmpFolderId_1,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            // The folderId is read again as a string so the lookup key matches exactly the text
            // stored in the first pass.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            // A key with no Folder value yields null through getOrDefault, so the recorder is
            // still returned, just paired with a null folder.
            _tmpFolder = (Folder) _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }
          _result.add(new RecorderWithFolder(_tmpRecorder,_tmpFolder));
        }
        // Reached only after every row is converted. An exception on any row skips this, and
        // endTransaction then ends the transaction without success.
        this$0.__db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs before the outer finally, so the cursor is closed and the statement released before
        // the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction whether or not the query, the folder lookup or any row conversion
      // threw.
      this$0.__db.endTransaction();
    }
  }
}
