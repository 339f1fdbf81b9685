/*
 * Binds one Recorder to the fifteen placeholders of an insert into the Recorder table, in the
 * column order the query lists. Nullable ids and text fields become SQL NULL, and booleans become
 * 1 or 0. The type and the flag positions go through converters reached via the DAO passed in.
 * Each of the three dates is written as text by DateFormatter, with a shorter pattern used when
 * the full one throws.
 */
package com.syleto.recorder.model.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.play_billing.DateFormatter;
import com.syleto.recorder.model.database.entity.Recorder;

import java.util.Date;

public final class RecorderInsertionAdapter2 extends EntityInsertionAdapter<Recorder> {
  /**
   * Source of the type converter and the integer-list converter that bind() reaches through static
   * accessors.
   */
  final RecorderInsertDaoImpl daoImpl;

  public RecorderInsertionAdapter2(RecorderInsertDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR IGNORE makes SQLite skip a row that breaks a primary key or uniqueness constraint instead
    // of failing the insert. The placeholder numbers 1 to 15 used in bind() follow the column
    // order written here, so reordering the columns needs the same change there.
    return "INSERT OR IGNORE INTO `Recorder` (`id`,`name`,`duration`,`folderId`,`type`,`fileName`,`url`,`isFavorite`,`isSecret`,`note`,`isPremium`,`flagPositions`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Recorder entity) {
    final String _tmp;
    // The UUID id is stored as its text form, and a missing id binds NULL at position 1; folderId
    // at position 4 works the same way.
    if (entity.getId() != null) {
      _tmp = entity.getId().toString();
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    statement.bindLong(3, entity.getDuration());
    final String _tmp_1;
    if (entity.getFolderId() != null) {
      _tmp_1 = entity.getFolderId().toString();
    } else {
      _tmp_1 = null;
    }
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_1);
    }
    // The type is turned into text by the DAO's converter and bound with no null check, unlike the
    // nullable text columns.
    final String _tmp_2 = RecorderInsertDaoImpl.recorderTypeToString(daoImpl, entity.getType());
    statement.bindString(5, _tmp_2);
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
    final int _tmp_3;
    // SQLite has no boolean type, so true is stored as 1 and false as 0; positions 9 and 11 use
    // the same mapping.
    _tmp_3 = entity.isFavorite() ? 1 : 0;
    statement.bindLong(8, _tmp_3);
    final int _tmp_4;
    _tmp_4 = entity.isSecret() ? 1 : 0;
    statement.bindLong(9, _tmp_4);
    if (entity.getNote() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getNote());
    }
    final int _tmp_5;
    _tmp_5 = entity.isPremium() ? 1 : 0;
    statement.bindLong(11, _tmp_5);
    // The flag position list is serialized to one string, and column 12 is NULL whenever the
    // converter returns null.
    final String _tmp_6 = RecorderInsertDaoImpl.getIntArrayListConverter(daoImpl).fromIntArrayList(entity.getFlagPositions());
    if (_tmp_6 == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, _tmp_6);
    }
    String _tmp_7;
    final Date _tmp_8 = entity.getCreatedAt();
    if (_tmp_8 != null) {
      // The first pattern keeps milliseconds and the zone offset; if formatting with it throws,
      // the value is written with the shorter seconds-only pattern instead. updatedAt and
      // deletedAt below follow the same two steps.
      try {
        _tmp_7 = DateFormatter.format(_tmp_8, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_7 = DateFormatter.format(_tmp_8, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_7 = null;
    }
    if (_tmp_7 == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _tmp_7);
    }
    String _tmp_9;
    final Date _tmp_10 = entity.getUpdatedAt();
    if (_tmp_10 != null) {
      try {
        _tmp_9 = DateFormatter.format(_tmp_10, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e_1) {
        _tmp_9 = DateFormatter.format(_tmp_10, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_9 = null;
    }
    if (_tmp_9 == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp_9);
    }
    String _tmp_11;
    final Date _tmp_12 = entity.getDeletedAt();
    if (_tmp_12 != null) {
      try {
        _tmp_11 = DateFormatter.format(_tmp_12, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e_2) {
        _tmp_11 = DateFormatter.format(_tmp_12, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_11 = null;
    }
    if (_tmp_11 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, _tmp_11);
    }
  }
}
