package com.syleto.recorder.model.database.dao;

import androidx.room.b0_2;
import androidx.room.k0_2;

public final class FolderUrlUpdateQuery extends k0_2 {
  final FolderDao_Impl daoImpl;

  public FolderUrlUpdateQuery(final FolderDao_Impl daoImpl, final b0_2 __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Every Folder whose coverImage equals the argument is updated, not just one.
    final String _query = "UPDATE Folder set url = ? where coverImage = ?";
    return _query;
  }
}
