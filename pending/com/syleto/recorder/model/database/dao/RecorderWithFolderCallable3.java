/*
 * Runs one prepared recorder query and turns every result row into a RecorderWithFolder pairing a
 * Recorder with the Folder its folderId points to. The cursor is read twice: a first pass puts
 * each non-null folderId string into _collectionFolder as a key,
 * RecorderDaoImpl.fetchFolderRelationship receives that collection, and a second pass builds each
 * Recorder and looks its folder up there. Both passes and the folder load run in one transaction
 * on the owning DAO's database, and the statement is released when the cursor is done.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import app.sensor.DateParser;
import app.coroutine.y_2;
import r.b_2;
import relation.RecorderWithFolder;
import s6.d0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RecorderWithFolderCallable3 implements Callable<List<RecorderWithFolder>> {
  /**
   * Query whose rows are mapped; it is released in the inner finally, so it must not be used again
   * after call.
   */
  final RoomSQLiteQuery val$_statement;

  /**
   * Owning DAO; its database, folder loader and converters are all reached through static
   * accessors.
   */
  final RecorderDaoImpl this$0;

  public RecorderWithFolderCallable3(RecorderDaoImpl recorderDaoImpl,
      RoomSQLiteQuery roomSqlStatement) {
    this.this$0 = recorderDaoImpl;
    this.val$_statement = roomSqlStatement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // Opened before the query so the row read and the folder load share one transaction; the outer
    // finally ends it whether call returns or throws.
    RecorderDaoImpl.getDb(this.this$0).beginTransaction();
    try {
      Cursor _cursor = y_2.u(RecorderDaoImpl.getDb(this.this$0), this.val$_statement, true);
      try {
        // Each position is looked up once by column name and reused for every row, so the reads
        // below do not depend on column order in the SELECT.
        int _cursorIndexOfId = d0_2.j(_cursor, "id");
        int _cursorIndexOfName = d0_2.j(_cursor, "name");
        int _cursorIndexOfDuration = d0_2.j(_cursor, "duration");
        int _cursorIndexOfFolderId = d0_2.j(_cursor, "folderId");
        int _cursorIndexOfType = d0_2.j(_cursor, "type");
        int _cursorIndexOfFileName = d0_2.j(_cursor, "fileName");
        int _cursorIndexOfUrl = d0_2.j(_cursor, "url");
        int _cursorIndexOfIsFavorite = d0_2.j(_cursor, "isFavorite");
        int _cursorIndexOfIsSecret = d0_2.j(_cursor, "isSecret");
        int _cursorIndexOfNote = d0_2.j(_cursor, "note");
        int _cursorIndexOfIsPremium = d0_2.j(_cursor, "isPremium");
        int _cursorIndexOfFlagPositions = d0_2.j(_cursor, "flagPositions");
        int _cursorIndexOfCreatedAt = d0_2.j(_cursor, "createdAt");
        int _cursorIndexOfUpdatedAt = d0_2.j(_cursor, "updatedAt");
        int _cursorIndexOfDeletedAt = d0_2.j(_cursor, "deletedAt");
        // Collect the folder keys first so the related folders can be loaded in one pass
        b_2<String, Folder> _collectionFolder = new b_2<String, Folder>();
        // First pass: a row with NULL folderId adds no key, and every other row puts its folderId
        // with a null placeholder value.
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
        // Rewinds to before the first row; the first pass left the cursor past the end, so without
        // this the second loop would build nothing.
        _cursor.moveToPosition(-1);
        // Must run before the second pass, which reads each row's folder back from
        // _collectionFolder.
        RecorderDaoImpl.fetchFolderRelationship(this.this$0, _collectionFolder);
        final List<RecorderWithFolder> _result = new ArrayList<RecorderWithFolder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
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
            // A stored id that is not UUID text makes fromString throw IllegalArgumentException;
            // it escapes call, so no partial list is returned and the transaction is never marked
            // successful.
            _tmpId = UUID.fromString(_tmp);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
          // The type text reaches the converter without a NULL check; the CallType is whatever
          // determinePlayerType returns.
          _tmpType = RecorderDaoImpl.determinePlayerType(this.this$0, _cursor.getString(_cursorIndexOfType));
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Stored as an integer: 0 gives false, and any other value, for example 1 or 3, gives
          // true.
          _tmpIsFavorite = _tmp_2 != 0;
          final boolean _tmpIsSecret;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecret);
          _tmpIsSecret = _tmp_3 != 0;
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final boolean _tmpIsPremium;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp_4 != 0;
          final ArrayList<Integer> _tmpFlagPositions;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfFlagPositions);
          }
          _tmpFlagPositions = RecorderDaoImpl.getConverters(this.this$0).toIntArrayList(_tmp_5);
          final Date _tmpCreatedAt;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          if (_tmp_6 != null) {
            Date _tmpCreatedAt_;
            try {
              // The millisecond pattern with zone is tried first; text holding only seconds makes
              // it throw and the plain pattern is used, and a failure there escapes call.
              _tmpCreatedAt_ = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception e) {
              _tmpCreatedAt_ = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss");              
            }
            _tmpCreatedAt = _tmpCreatedAt_;
          } else {
            _tmpCreatedAt = null;
          }
          final Date _tmpUpdatedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          if (_tmp_7 != null) {
            Date _tmpUpdatedAt_;
            try {
              _tmpUpdatedAt_ = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception e) {
              _tmpUpdatedAt_ = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");              
            }
            _tmpUpdatedAt = _tmpUpdatedAt_;
          } else {
            _tmpUpdatedAt = null;
          }
          final Date _tmpDeletedAt;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          if (_tmp_8 != null) {
            Date _tmpDeletedAt_;
            try {
              _tmpDeletedAt_ = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z");
            } catch (Exception e) {
              _tmpDeletedAt_ = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");              
            }
            _tmpDeletedAt = _tmpDeletedAt_;
          } else {
            _tmpDeletedAt = null;
          }
          // Arguments are positional; the three Dates and the three booleans share types, so
          // swapping two of them would still compile but fill the wrong fields.
          final Recorder _tmpRecorder = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmp_9;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          if (_tmpKey_1 != null) {
            // Yields whatever the folder load left under this key; a key still holding its null
            // placeholder gives a null folder, as a NULL folderId does.
            _tmp_9 = _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmp_9 = null;
          }
          _result.add(new RecorderWithFolder(_tmpRecorder,_tmp_9));
        }
        RecorderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally runs first, so the cursor is closed and the statement released before
        // endTransaction.
        _cursor.close();
        this.val$_statement.release();
      }
    } finally {
      RecorderDaoImpl.getDb(this.this$0).endTransaction();
    }
  }
}
