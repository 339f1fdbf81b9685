/*
 * Supplies a fixed SQL update with no parameters that sets isPremium to 1 on every row of the
 * Recorder table, whatever value each row had before.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.b0_2;
import androidx.room.k0_2;

public final class RecorderPremiumUpdateQuery extends k0_2 {
  final RecorderDaoImpl daoImpl;

  public RecorderPremiumUpdateQuery(final RecorderDaoImpl daoImpl, final b0_2 __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Recorder SET isPremium = 1";
    return _query;
  }
}
