/*
 * Sets the url and name parameters of a shared prepared update statement held by FolderDaoImpl,
 * runs it inside a transaction and returns Unit. url is bound to placeholder 1 and name to
 * placeholder 2, with null bound as SQL NULL. The outer finally releases the statement back to its
 * holder after the transaction has ended, whether the update succeeds or throws.
 */
package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Update data in the database.
 */
public final class UpdateUrlFolderCallable implements Callable<Unit> {
  final FolderDaoImpl folderDaoImpl;
  
  final String url;
  
  final String name;
  
  @Override
  public Unit call() throws Exception {
    SupportSQLiteStatement _stmt = FolderDaoImpl.getPreparedStmtOfUpdateUrlFolder(this.folderDaoImpl).acquire();
    if (this.url == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, this.url);
    } 
    if (this.name == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, this.name);
    } 
    try {
      FolderDaoImpl.getDb(this.folderDaoImpl).beginTransaction();
      try {
        // The affected-row count returned here is discarded.
        _stmt.executeUpdateDelete();
        FolderDaoImpl.getDb(this.folderDaoImpl).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        FolderDaoImpl.getDb(this.folderDaoImpl).endTransaction();
      } 
    } finally {
      FolderDaoImpl.getPreparedStmtOfUpdateUrlFolder(this.folderDaoImpl).release(_stmt);
    } 
  }
  
  public UpdateUrlFolderCallable(FolderDaoImpl folderDaoImpl, String url, String name) {
    this.folderDaoImpl = folderDaoImpl;
    this.url = url;
    this.name = name;
  }
}
