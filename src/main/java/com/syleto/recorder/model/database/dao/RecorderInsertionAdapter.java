/*
 * Writes a Recorder as one row of the Recorder table, replacing any row it conflicts with on a
 * key. createQuery gives the SQL with fifteen placeholders, and bind fills them from the entity in
 * column order: UUIDs as their string form, booleans as 1 or 0, flag positions through the DAO's
 * converter, and dates through f3_2.c tried with two patterns. Nullable values are bound as SQL
 * NULL.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Recorder;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.UUID;

/**
 * InsertionAdapter for Recorder entity.
 */
public final class RecorderInsertionAdapter extends EntityInsertionAdapter<Recorder> {
  /**
   * Supplies the type-to-string conversion and the list converter used in bind.
   */
  final RecorderDaoImpl recorderDaoImpl;

  public RecorderInsertionAdapter(RecorderDaoImpl recorderDaoImpl, RoomDatabase database) {
    super(database);
    this.recorderDaoImpl = recorderDaoImpl;
  }

  @Override
  public String createQuery() {
    // Placeholder n is filled by the bind call with index n, so this column list and the indices
    // in bind must change together.
    return "INSERT OR REPLACE INTO `Recorder` (`id`,`name`,`duration`,`folderId`,`type`,`fileName`,`url`,`isFavorite`,`isSecret`,`note`,`isPremium`,`flagPositions`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public void bind(SupportSQLiteStatement statement, Recorder entity) {
    String dateStr;
    UUID id = entity.getId();
    String idStr;
    if (id == null) {
      idStr = null;
    } else {
      idStr = id.toString();
    } 
    if (idStr == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, idStr);
    } 
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    } 
    // Duration is bound with bindLong directly, with no NULL branch.
    statement.bindLong(3, entity.getDuration());
    UUID folderId = entity.getFolderId();
    String folderIdStr;
    if (folderId == null) {
      folderIdStr = null;
    } else {
      folderIdStr = folderId.toString();
    } 
    if (folderIdStr == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, folderIdStr);
    } 
    // The converted type is bound with bindString without a null check.
    statement.bindString(5, RecorderDaoImpl.convertRecorderTypeToString(this.recorderDaoImpl, entity.getType()));
    if (entity.getFileName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getFileName());
    } 
    if (entity.getUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUrl());
    } 
    // Stored as 1 or 0, the values the read side turns back into booleans with a non-zero test.
    statement.bindLong(8, entity.isFavorite() ? 1L : 0L);
    statement.bindLong(9, entity.isSecret() ? 1L : 0L);
    if (entity.getNote() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getNote());
    } 
    statement.bindLong(11, entity.isPremium() ? 1L : 0L);
    // A null string from the converter becomes SQL NULL in column 12.
    String str = RecorderDaoImpl.getIntArrayListConverter(this.recorderDaoImpl).fromIntArrayList(entity.getFlagPositions());
    if (str == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, str);
    } 
    Date date1 = entity.getCreatedAt();
    if (date1 == null) {
      dateStr = null;
    } else {
      // c is called with the millisecond-and-zone pattern first and, if that throws, again with
      // the pattern that lacks both; the read side tries the same two patterns in the same order.
      String pattern = "yyyy-MM-dd HH:mm:ss.SSS Z";
      try {
        dateStr = f3_2.c(date1, pattern, null);
      } catch (Exception formatError) {
        pattern = "yyyy-MM-dd HH:mm:ss";
        dateStr = f3_2.c(date1, pattern, null);
      } 
    } 
    if (dateStr == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, dateStr);
    } 
    // dateStr is shared by all three dates, but every path reassigns it before it is bound, so one
    // date's value never carries into the next column.
    Date date2 = entity.getUpdatedAt();
    if (date2 == null) {
      dateStr = null;
    } else {
      String pattern = "yyyy-MM-dd HH:mm:ss.SSS Z";
      try {
        dateStr = f3_2.c(date2, pattern, null);
      } catch (Exception formatError) {
        pattern = "yyyy-MM-dd HH:mm:ss";
        dateStr = f3_2.c(date2, pattern, null);
      } 
    } 
    if (dateStr == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, dateStr);
    } 
    Date date3 = entity.getDeletedAt();
    if (date3 == null) {
      dateStr = null;
    } else {
      String pattern = "yyyy-MM-dd HH:mm:ss.SSS Z";
      try {
        dateStr = f3_2.c(date3, pattern, null);
      } catch (Exception formatError) {
        pattern = "yyyy-MM-dd HH:mm:ss";
        dateStr = f3_2.c(date3, pattern, null);
      } 
    } 
    if (dateStr == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, dateStr);
    } 
  }
}
