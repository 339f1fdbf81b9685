/*
 * Runs a Recorder query and returns each row as a RecorderWithFolder that pairs the recorder with
 * its folder. All the work happens inside one database transaction. A first pass over the cursor
 * gathers the distinct folder ids, and fetchRelationshipFolder on the DAO is handed that map. A
 * second pass then builds each Recorder and looks up its folder in the map. Columns are decoded
 * the same way RecorderInsertionAdapter2 encodes them: UUIDs and dates as text, booleans as
 * integers, and the type and flag positions through converters.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import binding.TextBindingAdapter;
import app.coroutine.DbUtil;
import app.sensor.DateParser;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import relation.RecorderWithFolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecorderListCallable implements Callable<List<RecorderWithFolder>> {
  // The query to run; it is released in the finally block, so one instance serves a single call().
  final RoomSQLiteQuery _statement;
  public RecorderListCallable(final RecorderDaoImpl this$0, final RoomSQLiteQuery _statement) {
    this.this$0 = this$0;
    this._statement = _statement;
  }

  final RecorderDaoImpl this$0;

  @Override
  @NonNull
  public List<RecorderWithFolder> call() throws Exception {
    // Opening the transaction first puts the recorder query and the folder lookup inside the same
    // transaction, which is marked successful only after every row has been built.
    RecorderDaoImpl.getDb(this$0).beginTransaction();
    try {
      final Cursor _cursor = DbUtil.query(RecorderDaoImpl.getDb(this$0), _statement, true);
      try {
        // Column positions are looked up by name once, before either loop, so each row is read by
        // index.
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
        // Keys are folder id strings with null values, and put on a repeated id overwrites the
        // same entry. For example, three rows with folder ids A, A and B leave two keys, so each
        // folder is requested once however many recorders share it.
        final ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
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
        // Rewinds to before the first row. Without this, the second loop's moveToNext would find
        // the cursor already past the end and the result would be empty.
        _cursor.moveToPosition(-1);
        // The map is passed in to be filled; each row's folder is read from it by key afterwards.
        RecorderDaoImpl.fetchRelationshipFolder(this$0, _collectionFolder);
        final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Recorder _entity;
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
            // A non-null id that is not valid UUID text makes fromString throw, which skips
            // setTransactionSuccessful so the transaction is not committed.
            _tmpId = UUID.fromString(_tmp);
          }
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
          if (_tmp_1 == null) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = UUID.fromString(_tmp_1);
          }
          final CallType _tmpType;
          final String _tmp_2;
          // The type is read with no null check and handed straight to the DAO's converter.
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          _tmpType = RecorderDaoImpl.stringToRecorderType(this$0, _tmp_2);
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
          // Any nonzero stored value reads as true, so both 1 and 2 give true and only 0 gives
          // false.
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
          // The converter receives null when the column is NULL, so its own handling of null
          // decides the field's value.
          _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(this$0).toIntArrayList(_tmp_6);
          Date _tmpCreatedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          if (_tmp_7 != null) {
            try {
              // Text written with milliseconds and a zone offset parses with the first pattern. If
              // that parse throws, the text is retried with the seconds-only pattern, and a
              // failure there escapes call(). updatedAt and deletedAt follow the same steps.
              _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception e) {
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
            } catch (Exception e_1) {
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
            } catch (Exception e_2) {
              _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
            }
          } else {
            _tmpDeletedAt = null;
          }
          // Arguments must follow the Recorder constructor's order; several neighbours share a
          // type, so a swapped pair would still compile.
          _entity = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          // The raw folder id string is reused as the key so that it matches the keys collected in
          // the first pass, rather than using the parsed UUID.
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            // getOrDefault yields null when the id is absent, so a recorder whose folder was not
            // loaded comes back with a null folder.
            _tmpFolder = _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }
          _result.add(new RecorderWithFolder(_entity,_tmpFolder));
        }
        // This is reached only after all rows are built. endTransaction in the outer finally
        // commits only when this was called and rolls back otherwise.
        RecorderDaoImpl.getDb(this$0).setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      RecorderDaoImpl.getDb(this$0).endTransaction();
    }
  }
}
