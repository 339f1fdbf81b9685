/*
 * Runs a count query and returns one FolderCount per result row, pairing a folder id UUID with an
 * integer total. Once the query has run, the cursor is closed and the statement released on every
 * exit.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import relation.FolderCount;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class IdCountCallable implements Callable {
  final RoomSQLiteQuery statement;

  final RecorderDaoImpl this$0;

  public IdCountCallable(final RecorderDaoImpl recorderInsertDaoImpl,
      final RoomSQLiteQuery _statement) {
    this.this$0 = recorderInsertDaoImpl;
    this.statement = _statement;
  }

  @Override
  public List<FolderCount> call() throws Exception {
    final Cursor _cursor = DBUtil.query(RecorderDaoImpl.getDb(this$0), statement, false);
    try {
      // An empty result gives an empty list, not null.
      final ArrayList<FolderCount> _result = new ArrayList<FolderCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderCount _item;
        final UUID _tmpFolderId;
        final String _tmp;
        // Columns are read by position, so the query must select the folder id first and the count
        // second. A NULL id becomes a null UUID.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        if (_tmp == null) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = UUID.fromString(_tmp);
        }
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(1);
        _item = new FolderCount(_tmpFolderId,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
