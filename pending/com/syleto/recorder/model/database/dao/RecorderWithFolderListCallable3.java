/*
 * Loads every row of a recorder query and pairs each Recorder with its Folder, all inside one
 * transaction on the DAO's database. A first pass over the cursor collects the distinct non-null
 * folderId texts as keys of a map, RecorderDaoImpl2.fetchFolderRelationship is given that map, and
 * a rewound second pass builds each Recorder and looks up its folder in the same map. Type text
 * and flag-position text go through conversions held by the DAO, and the three dates are parsed
 * with a two-pattern fallback. The transaction is marked successful only after every row has been
 * built.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.RecorderType;
import relation.RecorderWithFolder;
import s6.d0_2;
import app.sensor.DateParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecorderWithFolderListCallable3 implements Callable<List<RecorderWithFolder>> {
  // Query handed in by the owning DAO; released in the inner finally block.
  final RoomSQLiteQuery statement;

  // Owning DAO, which supplies the database, the folder fetch and the value conversions.
  final RecorderDaoImpl2 this$0;

  public RecorderWithFolderListCallable3(RecorderDaoImpl2 this$0, RoomSQLiteQuery statement) {
    this.this$0 = this$0;
    this.statement = statement;
  }

  @Override
  public List<RecorderWithFolder> call() throws Exception {
    // Opened before the query so that the cursor passes and the folder fetch all run in the same
    // transaction.
    RecorderDaoImpl2.getDb(this$0).beginTransaction();
    try {
      final List<RecorderWithFolder> _result;
      final Cursor _cursor = DBUtil.query(RecorderDaoImpl2.getDb(this$0), statement, true);
      try {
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
        // Keys are raw folderId texts; every value starts as null.
        final ArrayMap<String, Folder> _collectionFolder = new ArrayMap<String, Folder>();
        // First pass: only folder keys are gathered here, no recorders are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFolderId);
          }
          // NULL folder ids are skipped, and a repeated id just rewrites the same key, so rows
          // with folderId A, A and NULL leave a map with the single key A.
          if (_tmpKey != null) {
            _collectionFolder.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row so the second pass's moveToNext starts again at row 0;
        // without it the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Runs between the two passes, after all keys are known and before any folder is read back
        // from the map.
        RecorderDaoImpl2.fetchFolderRelationship(this$0, _collectionFolder);
        // Presized to the row count; no rows give an empty list.
        final List<RecorderWithFolder> _result_1 = new ArrayList<RecorderWithFolder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RecorderWithFolder _item_1;
          final UUID _tmpId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfId);
          }
          _tmpId = _tmp == null ? null : UUID.fromString(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDuration;
          // Read with getLong and no NULL check, unlike the text columns around it.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final UUID _tmpFolderId;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          _tmpFolderId = _tmp_1 == null ? null : UUID.fromString(_tmp_1);
          final RecorderType _tmpType;
          // The type column is read with no NULL check and converted by the DAO's
          // stringToRecorderType.
          _tmpType = RecorderDaoImpl2.stringToRecorderType(this$0, _cursor.getString(_cursorIndexOfType));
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
          // Any non-zero integer becomes true, so 1 and 2 both give true and only 0 gives false;
          // isSecret and isPremium below use the same rule.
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
          // A NULL flagPositions column is handed to the converter as null rather than skipped
          // here.
          _tmpFlagPositions = RecorderDaoImpl2.getIntArrayListConverter(this$0).toIntArrayList(_tmp_5);
          Date _tmpCreatedAt;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          try {
            // When the millisecond-and-zone pattern throws, the text is parsed again with the
            // seconds-only pattern; null skips parsing, so the fallback only sees non-null text.
            // updatedAt and deletedAt follow the same steps.
            _tmpCreatedAt = _tmp_6 != null ? DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          }
          catch (Exception e){
            _tmpCreatedAt = DateParser.parse(_tmp_6, "yyyy-MM-dd HH:mm:ss");
          }
          Date _tmpUpdatedAt;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          try {
            _tmpUpdatedAt = _tmp_7 != null ? DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          }
          catch (Exception e){
            _tmpUpdatedAt = DateParser.parse(_tmp_7, "yyyy-MM-dd HH:mm:ss");
          }
          Date _tmpDeletedAt;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          try {
            _tmpDeletedAt = _tmp_8 != null ? DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          }
          catch (Exception e){
            _tmpDeletedAt = DateParser.parse(_tmp_8, "yyyy-MM-dd HH:mm:ss");
          }
          final Recorder _tmpRecorder;
          // The argument order has to stay in step with the Recorder constructor.
          _tmpRecorder = new Recorder(_tmpId,_tmpName,_tmpDuration,_tmpFolderId,_tmpType,_tmpFileName,_tmpUrl,_tmpIsFavorite,_tmpIsSecret,_tmpNote,_tmpIsPremium,_tmpFlagPositions,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          final Folder _tmpFolder;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFolderId);
          }
          // Looked up by the raw column text, not the parsed UUID, so it matches the first-pass
          // keys exactly; a NULL folderId, or a key whose value is still null, gives a null
          // folder. With rows A, A and NULL, the first two share the entry under A and the third
          // gets null.
          _tmpFolder = _tmpKey_1 != null ? _collectionFolder.getOrDefault(_tmpKey_1, null) : null;
          Folder _tmpFolder_1;
          _tmpFolder_1 = _tmpFolder;
          _item_1 = new RecorderWithFolder(_tmpRecorder,_tmpFolder_1);
          _result_1.add(_item_1);
        }
        _result = _result_1;
        // Reached only when every row converted; an exception skips it, so endTransaction closes
        // the transaction without marking it successful.
        RecorderDaoImpl2.getDb(this$0).setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally runs before the outer one, so the cursor is closed and the statement
        // released before the transaction ends.
        _cursor.close();
        statement.release();
      }
    } finally {
      RecorderDaoImpl2.getDb(this$0).endTransaction();
    }
  }
}
