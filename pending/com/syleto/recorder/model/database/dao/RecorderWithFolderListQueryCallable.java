/*
 * Runs a recorder query inside one database transaction and turns each row into a
 * RecorderWithFolder that pairs the Recorder with its Folder. call() reads the cursor twice: the
 * first pass gathers the distinct non-null folderId strings as keys of an ArrayMap, and
 * fetchFolderRelationship is handed that map. The second pass builds each Recorder from its
 * columns and looks its folder up in the same map by the raw folderId string. The cursor is closed
 * and the statement released before the transaction ends, and the transaction is marked successful
 * only after every row has been built.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import app.coroutine.DbUtil;
import app.binding.TextBindingAdapter;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.database.entity.RecorderWithFolder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderWithFolderListQueryCallable implements Callable<List<RecorderWithFolder>> {
  /**
   * Query run by call(); it is released in the inner finally whether reading succeeds or throws.
   */
  final /* synthetic */ RoomSQLiteQuery val$statement;

  /**
   * Owning DAO, used for its database, the CallType converter, the flag-position converter and the
   * folder lookup.
   */
  final /* synthetic */ RecorderDaoImpl2 this$0;

  public RecorderWithFolderListQueryCallable(RecorderDaoImpl2 this$0, RoomSQLiteQuery val$statement) {
    this.this$0 = this$0;
    this.val$statement = val$statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // The transaction is opened before the query so both cursor passes and the folder lookup run
    // inside it; endTransaction in the outer finally ends it on every path.
    RecorderDaoImpl2.getDb(this.this$0).beginTransaction();
    try {
      final Cursor _cursor = DbUtil.query(RecorderDaoImpl2.getDb(this.this$0), this.val$statement, true);
      try {
        // Indexes are resolved once by column name, so each row below reads its columns by
        // position.
        final int _cursorIndexOfId = TextBindingAdapter.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfName = TextBindingAdapter.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfDuration = TextBindingAdapter.getColumnIndex(_cursor, "duration");
        final int _cursorIndexOfFolderId = TextBindingAdapter.getColumnIndex(_cursor, "folderId");
        final int _cursorIndexOfType = TextBindingAdapter.getColumnIndex(_cursor, "type");
        final int _cursorIndexOfFileName = TextBindingAdapter.getColumnIndex(_cursor, "fileName");
        final int _cursorIndexOfUrl = TextBindingAdapter.getColumnIndex(_cursor, "url");
        final int _cursorIndexOfIsFavorite = TextBindingAdapter.getColumnIndex(_cursor, "isFavorite");
        final int _cursorIndexOfIsSecret = TextBindingAdapter.getColumnIndex(_cursor, "isSecret");
        final int _cursorIndexOfNote = TextBindingAdapter.getColumnIndex(_cursor, "note");
        final int _cursorIndexOfIsPremium = TextBindingAdapter.getColumnIndex(_cursor, "isPremium");
        final int _cursorIndexOfFlagPositions = TextBindingAdapter.getColumnIndex(_cursor, "flagPositions");
        final int _cursorIndexOfCreatedAt = TextBindingAdapter.getColumnIndex(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = TextBindingAdapter.getColumnIndex(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = TextBindingAdapter.getColumnIndex(_cursor, "deletedAt");
        // First pass collects the folder ids so the related folders are fetched at once
        final ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
        // With rows whose folderId is A, A and null, the map ends with the single key A, because a
        // repeated put keeps one key and null ids are skipped.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row; without it the second loop's first moveToNext would
        // return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // The second pass reads folders only from this map, so any key still mapped to null after
        // this call gives a null folder.
        RecorderDaoImpl2.fetchFolderRelationship(this.this$0, _collectionFolder);
        // Presized to the row count, since each row adds exactly one item.
        final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RecorderWithFolder _item;
          final Recorder _tmpRecorder;
          final UUID _tmpId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfId);
          }
          // A null id stays null; a non-null string that is not a valid UUID makes UUID.fromString
          // throw, which aborts the whole call without marking the transaction successful.
          _tmpId = (_tmp == null ? null : UUID.fromString(_tmp));
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final UUID _tmpFolderId;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          _tmpFolderId = (_tmp_1 == null ? null : UUID.fromString(_tmp_1));
          final CallType _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          // The type string is turned into a CallType by the owning DAO's converter.
          _tmpType = RecorderDaoImpl2.__CallType_stringToType(this.this$0, _tmp_2);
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Integer flags become booleans by a nonzero test: 0 gives false, while 1 or any other
          // value such as 2 gives true.
          _tmpIsFavorite = _tmp_3 != 0;
          final boolean _tmpIsSecret;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsSecret);
          _tmpIsSecret = _tmp_4 != 0;
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final boolean _tmpIsPremium;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp_5 != 0;
          final ArrayList<Integer> _tmpFlagPositions;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfFlagPositions);
          }
          // A null column value is passed to the converter as null, so the converter decides what
          // list a null yields.
          _tmpFlagPositions = RecorderDaoImpl2.getIntArrayListConverter(this.this$0).toIntArrayList(_tmp_6);
          Date _tmpCreatedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // Null stays null; otherwise the full pattern is tried first and, if it throws, the
          // shorter pattern is tried, and an exception from that second parse is not caught and
          // leaves call().
          if (_tmp_7 != null) {
            try {
              _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ignored) {
              // Older rows were stored without milliseconds and zone
              _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpCreatedAt = null;
          }
          Date _tmpUpdatedAt;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          if (_tmp_8 != null) {
            try {
              _tmpUpdatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ignored) {
              _tmpUpdatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpUpdatedAt = null;
          }
          Date _tmpDeletedAt;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          if (_tmp_9 != null) {
            try {
              _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception _ignored) {
              _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpDeletedAt = null;
          }
          // Arguments are positional and must follow the Recorder constructor's order, each
          // converted value landing in its matching slot.
          _tmpRecorder = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          // The folderId column is read again as a raw string, not the parsed UUID, because the
          // map keys are the raw strings gathered in the first pass.
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            _tmpFolder = _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }
          // With rows A, A and null from the example above, the first two items share the folder
          // stored under A and the third gets null.
          _item = new RecorderWithFolder(_tmpRecorder,_tmpFolder);
          _result.add(_item);
        }
        // Reached only when every row was built; any earlier exception skips it, so endTransaction
        // then ends the transaction without success.
        RecorderDaoImpl2.getDb(this.this$0).setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released here, before the outer finally ends the
        // transaction.
        _cursor.close();
        val$statement.release();
      }
    } finally {
      RecorderDaoImpl2.getDb(this.this$0).endTransaction();
    }
  }
}
