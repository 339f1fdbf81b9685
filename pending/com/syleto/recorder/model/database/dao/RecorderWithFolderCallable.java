/*
 * Loads a list of recorders, each paired with the folder named by its folderId, inside one
 * database transaction. The statement runs once, and its cursor is walked twice. The first pass
 * gathers the distinct non-null folder ids into a map, which goes to
 * RecorderDaoImpl.fetchFolderRelationship. The second pass builds each Recorder and looks up its
 * folder in that same map. The transaction is marked successful only after every row is built, and
 * the cursor is closed and z called on the statement before the transaction ends.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import collection.ArrayMap;
import database.TextBindingAdapter;
import app.sensor.DateParser;
import app.coroutine.DbUtil;
import relation.RecorderWithFolder;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderWithFolderCallable implements Callable {
  final RoomSQLiteQuery statement;

  /**
   * Gives access to the database, the type converters and the folder fetch that call() relies on.
   */
  final RecorderDaoImpl this$0;

  public RecorderWithFolderCallable(final RecorderDaoImpl recorderDaoImpl, final RoomSQLiteQuery _statement) {
    this.this$0 = recorderDaoImpl;
    this.statement = _statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // The transaction spans both the main query and the folder fetch, so both read the same
    // database state. It begins before the try, so endTransaction is reached only once a
    // transaction has actually started.
    RecorderDaoImpl.getDb(this$0).beginTransaction();
    try {
      // The cursor must allow repositioning, since it is rewound after the first pass.
      Cursor _cursor = DbUtil.query(RecorderDaoImpl.getDb(this$0), statement, true);
      try {
        // Every column index is looked up by name up front; the folderId index is used in both
        // passes.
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
        // Keys are folder id strings exactly as stored, with null placeholder values. Because keys
        // are unique, ten recorders in the same folder add a single key.
        final ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
        // First pass: collect the folder ids so the related folders can be loaded together.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
          }
          // Recorders with no folder add no key, so they play no part in the folder fetch.
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row; without it the second moveToNext loop would start past
        // the end and return an empty list.
        _cursor.moveToPosition(-1);
        // Called with the gathered keys after the first pass and before any Recorder is built; the
        // second pass then reads folders from this same map.
        RecorderDaoImpl.fetchFolderRelationship(this$0, _collectionFolder);
        // Capacity is set to the row count, since each row yields exactly one entry.
        final ArrayList<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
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
            _tmpId_1 = UUID.fromString(_tmpId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration;
          // Duration, type and the three flag columns are read without a NULL check, unlike the
          // text columns.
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
          // The stored type text, read even if NULL, is turned into a CallType by
          // RecorderDaoImpl.stringToRecorderType.
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = RecorderDaoImpl.stringToRecorderType(this$0, _tmp);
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
          // Booleans are stored as integers: any nonzero value, such as 1 or 2, becomes true, and
          // 0 becomes false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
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
          // The flag positions text, possibly null, is handed to the converter from
          // RecorderDaoImpl, which builds the ArrayList<Integer>.
          _tmpFlagPositions = RecorderDaoImpl.getIntArrayListConverter(this$0).toIntArrayList(_tmp_4);
          final Date _tmpCreatedAt;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // Each timestamp tries the zoned, millisecond pattern first and, if that throws, the
          // plain seconds pattern. A second failure escapes call() and ends the transaction
          // without marking it successful.
          if (_tmp_5 != null) {
            Date _tmpCreatedAt_1;
            try {
              _tmpCreatedAt_1 = DateParser.parse(_tmp_5, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch(Exception exception) {
              _tmpCreatedAt_1 = DateParser.parse(_tmp_5, "yyyy-MM-dd HH:mm:ss");
            }
            _tmpCreatedAt = _tmpCreatedAt_1;
          } else {
            _tmpCreatedAt = null;
          }
          final Date _tmpUpdatedAt;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          if (_tmp_6 != null) {
            Date _tmpUpdatedAt_1;
            try {
              _tmpUpdatedAt_1 = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch(Exception exception) {
              _tmpUpdatedAt_1 = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss");
            }
            _tmpUpdatedAt = _tmpUpdatedAt_1;
          } else {
            _tmpUpdatedAt = null;
          }
          final Date _tmpDeletedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          if (_tmp_7 != null) {
            Date _tmpDeletedAt_1;
            try {
              _tmpDeletedAt_1 = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch(Exception exception) {
              _tmpDeletedAt_1 = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
            }
            _tmpDeletedAt = _tmpDeletedAt_1;
          } else {
            _tmpDeletedAt = null;
          }
          // The Recorder holds folderId as a UUID, while the lookup below uses the raw column
          // text.
          _tmpRecorder = new Recorder(_tmpId_1,_tmpName,_tmpDuration,_tmpFolderId_1,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          // The folderId column is read again as text so the lookup uses exactly the string stored
          // as a key in the first pass. Turning the UUID back into a string could change its
          // letter case and miss the key.
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            // A folder id that has no entry in the map, or whose entry is still null after the
            // fetch, gives a null folder. So a recorder can be paired with no folder even when its
            // folderId is set.
            _tmpFolder = _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }
          RecorderWithFolder _item;
          _item = new RecorderWithFolder(_tmpRecorder,_tmpFolder);
          _result.add(_item);
        }
        // Reached only after every row is mapped. Any exception above skips this step, so the
        // transaction ends without being committed.
        RecorderDaoImpl.getDb(this$0).setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and calls z on the statement before the outer
        // finally ends the transaction.
        _cursor.close();
        statement.z();
      }
    } finally {
      // Runs on every exit once beginTransaction has returned, so each begin is paired with an
      // end.
      RecorderDaoImpl.getDb(this$0).endTransaction();
    }
  }
}
