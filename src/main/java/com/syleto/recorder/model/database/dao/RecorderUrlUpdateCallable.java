/*
 * Binds a url and a fileName to the statement from getUpdateUrlStatement and executes it inside a
 * Room transaction, returning Unit. Both parameters are bound right after acquire, before the try
 * block. The outer finally releases the statement whether the update succeeds, throws, or the
 * transaction ends without being marked successful.
 */
package com.syleto.recorder.model.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class RecorderUrlUpdateCallable implements Callable<Unit> {
  final RecorderDaoImpl daoImpl;

  final String url;

  final String fileName;

  public RecorderUrlUpdateCallable(final RecorderDaoImpl daoImpl, final String url,
      final String fileName) {
    this.daoImpl = daoImpl;
    this.url = url;
    this.fileName = fileName;
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = RecorderDaoImpl.getUpdateUrlStatement(daoImpl).acquire();
    // url is bound at index 1 and fileName at index 2. A null value for either one is bound as SQL
    // NULL instead of a string.
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    try {
      RecorderDaoImpl.getDb(daoImpl).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        RecorderDaoImpl.getDb(daoImpl).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        RecorderDaoImpl.getDb(daoImpl).endTransaction();
      }
    } finally {
      RecorderDaoImpl.getUpdateUrlStatement(daoImpl).release(_stmt);
    }
  }
}
