/*
 * Inserts one Folder inside a transaction and returns the id given back by insertAndReturnId,
 * using getInsertionAdapterOfFolder1 rather than the adapter InsertFolderCallable uses.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

public final class InsertFolderIdCallable implements Callable<Long> {
  final /* synthetic */ Folder val$data;

  final /* synthetic */ FolderDaoImpl this$0;

  public InsertFolderIdCallable(FolderDaoImpl this$0, Folder val$data) {
    this.this$0 = this$0;
    this.val$data = val$data;
  }

  @Override
  public Long call() throws Exception {
    FolderDaoImpl.getDb(this.this$0).beginTransaction();
    try {
      final Long _result = FolderDaoImpl.getInsertionAdapterOfFolder1(this.this$0).insertAndReturnId(val$data);
      // Skipped when the insert throws, so no id is returned and the transaction ends without
      // success.
      FolderDaoImpl.getDb(this.this$0).setTransactionSuccessful();
      return _result;
    } finally {
      FolderDaoImpl.getDb(this.this$0).endTransaction();
    }
  }
}
