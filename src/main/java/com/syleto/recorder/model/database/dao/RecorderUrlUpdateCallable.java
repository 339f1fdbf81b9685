package com.syleto.recorder.model.database.dao;

import ug.z_2;
import x1.i_2;

import java.util.concurrent.Callable;

/**
 * Sets url on every Recorder row whose fileName equals the given one, inside its own transaction.
 */
public final class RecorderUrlUpdateCallable implements Callable<z_2> {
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
  public z_2 call() throws Exception {
    final i_2 _stmt = RecorderDaoImpl.getUpdateUrlStatement(daoImpl).acquire();
    int _argIndex = 1;
    // Index 1 is the url and index 2 the fileName, matching the placeholder order of
    // RecorderUrlUpdateQuery. A null fileName matches no row, because = NULL is never true in SQL.
    if (url == null) {
      _stmt.J(_argIndex);
    } else {
      _stmt.j(_argIndex, url);
    }
    _argIndex = 2;
    if (fileName == null) {
      _stmt.J(_argIndex);
    } else {
      _stmt.j(_argIndex, fileName);
    }
    try {
      RecorderDaoImpl.getDb(daoImpl).beginTransaction();
      try {
        _stmt.l();
        RecorderDaoImpl.getDb(daoImpl).setTransactionSuccessful();
        return z_2.a;
      } finally {
        RecorderDaoImpl.getDb(daoImpl).endTransaction();
      }
    } finally {
      // Released in the outer finally, so the statement is returned even when execution throws.
      RecorderDaoImpl.getUpdateUrlStatement(daoImpl).release(_stmt);
    }
  }
}
