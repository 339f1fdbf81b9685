/*
 * Keeps a reusable Room UPDATE statement that writes its first bound value into url for every
 * Folder row whose coverImage equals its second bound value.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderUrlUpdateQuery extends SharedSQLiteStatement {
   final FolderDaoImpl folderDao;

   public FolderUrlUpdateQuery(FolderDaoImpl folderDao, RoomDatabase database) {
      super(database);
      this.folderDao = folderDao;
   }

   @Override
   public String createQuery() {
      return "UPDATE Folder set url = ? where coverImage = ?";
   }
}
