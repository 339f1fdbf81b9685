/*
 * Inserts one Folder through the DAO's insertion adapter inside a database transaction and returns
 * z_2.a. The transaction is marked successful only after insert returns. If insert throws, that
 * step is skipped, but endTransaction still runs in finally.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;
import ug.z_2;

import java.util.concurrent.Callable;

public final class FolderInsertCallable implements Callable<z_2> {
  final FolderDao_Impl daoImpl;

  final Folder folder;

  public FolderInsertCallable(final FolderDao_Impl daoImpl, final Folder folder) {
    this.daoImpl = daoImpl;
    this.folder = folder;
  }

  @Override
  public z_2 call() throws Exception {
    FolderDao_Impl.getDb(daoImpl).beginTransaction();
    try {
      FolderDao_Impl.getFolderInsertionAdapter(daoImpl).insert(folder);
      FolderDao_Impl.getDb(daoImpl).setTransactionSuccessful();
      return z_2.a;
    } finally {
      FolderDao_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
