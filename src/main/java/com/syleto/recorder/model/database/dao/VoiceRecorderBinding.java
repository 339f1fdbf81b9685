/*
 * Deletion adapter for Recorder rows: its query removes the row whose id equals the bound
 * parameter, and bind supplies that id in string form.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syleto.recorder.model.database.entity.Recorder;

import java.util.UUID;

public final class VoiceRecorderBinding extends EntityDeletionOrUpdateAdapter<Recorder> {
  public VoiceRecorderBinding(RecorderDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }
  
  final RecorderDaoImpl dao;
  
  @Override
  public String createQuery() {
    return "DELETE FROM `Recorder` WHERE `id` = ?";
  }
  
  @Override
  public void bind(SupportSQLiteStatement statement, Recorder recorder) {
    UUID id = recorder.getId();
    String idString;
    if (id != null) {
      idString = id.toString();
    } else {
      idString = null;
    } 
    // A null id binds SQL NULL, and `id = NULL` is never true, so nothing is deleted.
    if (idString == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, idString);
    } 
  }
}
