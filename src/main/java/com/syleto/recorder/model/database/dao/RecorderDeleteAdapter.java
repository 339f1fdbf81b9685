/*
 * Room adapter that deletes a Recorder row matched only by its id, bound as the UUID's text form.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.syleto.recorder.model.database.entity.Recorder;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecorderDeleteAdapter extends EntityDeletionOrUpdateAdapter<Recorder> {
  public RecorderDeleteAdapter(final RecorderDaoImpl recorderDao, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Recorder` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Recorder entity) {
    final String _tmp;
    // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted.
    _tmp = entity.getId() == null ? null : entity.getId().toString();
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
  }
}
