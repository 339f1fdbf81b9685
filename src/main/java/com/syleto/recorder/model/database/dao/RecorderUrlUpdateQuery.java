package com.syleto.recorder.model.database.dao;

import androidx.room.b0_2;
import androidx.room.k0_2;

public final class RecorderUrlUpdateQuery extends k0_2 {
  final RecorderDaoImpl daoImpl;

  public RecorderUrlUpdateQuery(final RecorderDaoImpl daoImpl, final b0_2 __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // This is not limited to one row: every Recorder with this fileName gets the new url.
    final String _query = "UPDATE Recorder set url = ? where fileName = ?";
    return _query;
  }
}
