/*
 * Runs a query inside a transaction and maps the first row of its result to a RecorderWithFolder,
 * pairing the Recorder built from that row with its Folder. The cursor is walked twice. The first
 * pass gathers folderId strings as keys in a b_2 that is then handed to
 * RecorderDaoImpl2.fetchFolders. The second pass reads the first row's columns and looks up the
 * folder under that row's folderId. The transaction is marked successful only after the result is
 * built. Closing the cursor, calling statement.z() and endTransaction all sit in nested finally
 * blocks, so they run on failure too.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.h0_2;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import app.coroutine.y_2;
import r.b_2;
import relation.RecorderWithFolder;
import s6.d0_2;
import app.sensor.DateParser;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderWithFolderCallable implements Callable<RecorderWithFolder> {
  final RecorderDaoImpl2 daoImpl;

  final h0_2 statement;

  public RecorderWithFolderCallable(final RecorderDaoImpl2 daoImpl, final h0_2 statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public RecorderWithFolder call() throws Exception {
    RecorderDaoImpl2.getDb(daoImpl).beginTransaction();
    try {
      final Cursor _cursor = y_2.u(RecorderDaoImpl2.getDb(daoImpl), statement, true);
      try {
        // d0_2.j is asked once for each column name, and the indexes it returns are reused for
        // every read below.
        final int _cursorIndexOfId = d0_2.j(_cursor, "id");
        final int _cursorIndexOfName = d0_2.j(_cursor, "name");
        final int _cursorIndexOfDuration = d0_2.j(_cursor, "duration");
        final int _cursorIndexOfFolderId = d0_2.j(_cursor, "folderId");
        final int _cursorIndexOfType = d0_2.j(_cursor, "type");
        final int _cursorIndexOfFileName = d0_2.j(_cursor, "fileName");
        final int _cursorIndexOfUrl = d0_2.j(_cursor, "url");
        final int _cursorIndexOfIsFavorite = d0_2.j(_cursor, "isFavorite");
        final int _cursorIndexOfIsSecret = d0_2.j(_cursor, "isSecret");
        final int _cursorIndexOfNote = d0_2.j(_cursor, "note");
        final int _cursorIndexOfIsPremium = d0_2.j(_cursor, "isPremium");
        final int _cursorIndexOfFlagPositions = d0_2.j(_cursor, "flagPositions");
        final int _cursorIndexOfCreatedAt = d0_2.j(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = d0_2.j(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = d0_2.j(_cursor, "deletedAt");
        // Collect the folder ids first so the related folders are loaded in one pass
        final b_2 _collectionFolder = new b_2();
        // Each non-NULL folderId is put as a key with a null value. Rows with no folder are
        // skipped, so they add no key to look up.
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
        // Moves the cursor back to before the first row after the first pass has consumed it. The
        // result row is then read with moveToFirst.
        _cursor.moveToPosition(-1);
        // The Folder objects are later read back from this same b_2 by key. Any key whose value is
        // still null after this call gives a recorder with no folder.
        RecorderDaoImpl2.fetchFolders(daoImpl, _collectionFolder);
        final RecorderWithFolder _result;
        // Only the first row is mapped; any further rows served only the folder-id pass. An empty
        // result yields null, and the transaction is still marked successful.
        if (_cursor.moveToFirst()) {
          final Recorder _tmpRecorder;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfId);
          }
          final UUID _tmp_1;
          if (_tmp == null) {
            _tmp_1 = null;
          } else {
            // UUID.fromString throws IllegalArgumentException for text that is not a UUID. That
            // aborts call before setTransactionSuccessful, so the transaction ends without being
            // marked successful.
            _tmp_1 = UUID.fromString(_tmp);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration;
          // duration is read as a primitive long with no NULL check. The same holds for
          // isFavorite, isSecret and isPremium below.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFolderId);
          }
          final UUID _tmpFolderId;
          if (_tmp_2 == null) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = UUID.fromString(_tmp_2);
          }
          final CallType _tmpType;
          _tmpType = RecorderDaoImpl2.stringToType(daoImpl, _cursor.getString(_cursorIndexOfType));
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
          // Booleans are stored as integers. Any nonzero value, such as 1 or 2, reads as true, and
          // only 0 reads as false.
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
          final java.util.ArrayList<Integer> _tmpFlagPositions;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFlagPositions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfFlagPositions);
          }
          // The flagPositions text, which may be null, goes to the DAO's int-list converter to
          // rebuild the ArrayList.
          _tmpFlagPositions = RecorderDaoImpl2.getIntArrayListConverter(daoImpl).toIntArrayList(_tmp_6);
          // Dates are read with milliseconds and zone, falling back to the shorter pattern
          java.util.Date _tmpCreatedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // A null column skips DateParser entirely and gives a null date. The shorter pattern is
          // tried only when parsing with the zone pattern throws. An exception from that second
          // parse leaves call, so the transaction is not marked successful.
          try {
            _tmpCreatedAt = _tmp_7 != null ? DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch (Exception e) {
            _tmpCreatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
          }
          java.util.Date _tmpUpdatedAt;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          try {
            _tmpUpdatedAt = _tmp_8 != null ? DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch (Exception e) {
            _tmpUpdatedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
          }
          java.util.Date _tmpDeletedAt;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          try {
            _tmpDeletedAt = _tmp_9 != null ? DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch (Exception e) {
            _tmpDeletedAt = DateParser.parse(_tmp_9, "yyyy-MM-dd HH:mm:ss");
          }
          // The fifteen constructor arguments follow the same order as the column indexes resolved
          // above.
          _tmpRecorder = new Recorder(_tmp_1,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          // The folder is looked up under the first row's folderId, which the first pass stored as
          // a key. A NULL folderId gives a RecorderWithFolder whose folder is null.
          if (_tmpKey_1 != null) {
            _tmpFolder = (Folder) _collectionFolder.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpFolder = null;
          }
          _result = new RecorderWithFolder(_tmpRecorder,_tmpFolder);
        } else {
          _result = null;
        }
        // Reached both when a row was found and when the result was empty, so in either case the
        // transaction is marked successful before returning.
        RecorderDaoImpl2.getDb(daoImpl).setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        statement.z();
      }
    } finally {
      RecorderDaoImpl2.getDb(daoImpl).endTransaction();
    }
  }
}
