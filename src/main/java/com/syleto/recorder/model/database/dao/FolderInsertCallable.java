/*
 * Passes one Folder to the DAO's update adapter inside a transaction and returns the count that
 * handle reports.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

/**
 * Runs the folder adapter in a transaction and returns the number of affected rows.
 */
public final class FolderInsertCallable implements Callable<Integer> {
  final FolderDaoImpl folderDaoImpl;
  
  final Folder data;
  
  @Override
  public Integer call() throws Exception {
    FolderDaoImpl.getDb(this.folderDaoImpl).beginTransaction();
    try {
      // The total starts at 0 and gets a single handle result, so it equals the count for this one
      // folder.
      int _total = 0;
      _total += FolderDaoImpl.getUpdateAdapterOfFolder(this.folderDaoImpl).handle(this.data);
      // Reached only if handle did not throw; otherwise endTransaction ends the transaction
      // without it being marked successful.
      FolderDaoImpl.getDb(this.folderDaoImpl).setTransactionSuccessful();
      return Integer.valueOf(_total);
    } finally {
      FolderDaoImpl.getDb(this.folderDaoImpl).endTransaction();
    } 
  }
  
  public FolderInsertCallable(FolderDaoImpl folderDaoImpl, Folder data) {
    this.folderDaoImpl = folderDaoImpl;
    this.data = data;
  }
}
