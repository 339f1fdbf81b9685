/*
 * Inserts one Folder through the DAO's insertion adapter inside a transaction and returns
 * Unit.INSTANCE, the value a Kotlin caller gets from a Callable with no result.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertFolderCallable implements Callable<Unit> {
  final /* synthetic */ Folder val$folder;

  final /* synthetic */ FolderDaoImpl this$0;

  public InsertFolderCallable(FolderDaoImpl this$0, Folder val$folder) {
    this.this$0 = this$0;
    this.val$folder = val$folder;
  }

  @Override
  public Unit call() throws Exception {
    FolderDaoImpl.getDb(this.this$0).beginTransaction();
    try {
      FolderDaoImpl.getInsertionAdapterOfFolder(this.this$0).insert(this.val$folder);
      // Skipped when insert throws, so endTransaction in finally then ends the transaction without
      // success.
      FolderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FolderDaoImpl.getDb(this.this$0).endTransaction();
    }
  }
}
