/*
 * Binds a Recorder to a sixteen-parameter UPDATE, for Room's EntityDeletionOrUpdateAdapter, that
 * rewrites all fifteen columns of the row matched by id. Positions 1 to 15 follow the SET clause's
 * column order. UUIDs become strings and booleans become 0 or 1. The type and the flag list go
 * through DAO helpers, and the dates go through f3_2.c. Position 16 is the entity's id again, for
 * the WHERE clause.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Recorder;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

public final class RecorderUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  final RecorderDaoImpl daoImpl;

  public RecorderUpdateAdapter(final RecorderDaoImpl daoImpl, final RoomDatabase __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // UPDATE OR ABORT undoes this statement's changes and raises an error on a constraint
    // violation. Since SET id and WHERE id receive the same string, the row's id stays as it was.
    return "UPDATE OR ABORT `Recorder` SET `id` = ?,`name` = ?,`duration` = ?,`folderId` = ?,`type` = ?,`fileName` = ?,`url` = ?,`isFavorite` = ?,`isSecret` = ?,`note` = ?,`isPremium` = ?,`flagPositions` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    // The cast means an object that is not a Recorder throws ClassCastException before anything is
    // bound.
    bind(statement, (Recorder) entity);
  }

  public void bind(final SupportSQLiteStatement statement, final Recorder entity) {
    final String _tmp;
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
    // duration goes to bindLong with no null branch, so position 3 is always bound as a number.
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
    // type has no null branch; the converted string is bound as it is at position 5.
    statement.bindString(5, RecorderDaoImpl.convertRecorderTypeToString(daoImpl, entity.getType()));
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
    final int _tmp_2;
    // isFavorite, isSecret and isPremium each become 1 for true and 0 for false.
    _tmp_2 = entity.isFavorite() ? 1 : 0;
    statement.bindLong(8, _tmp_2);
    final int _tmp_3;
    _tmp_3 = entity.isSecret() ? 1 : 0;
    statement.bindLong(9, _tmp_3);
    if (entity.getNote() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getNote());
    }
    final int _tmp_4;
    _tmp_4 = entity.isPremium() ? 1 : 0;
    statement.bindLong(11, _tmp_4);
    // A null string from the int-list converter is bound as NULL at position 12.
    final String _tmp_5 = RecorderDaoImpl.getIntArrayListConverter(daoImpl).fromIntArrayList(entity.getFlagPositions());
    if (_tmp_5 == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, _tmp_5);
    }
    // Dates are written with milliseconds and zone, falling back to the shorter pattern
    final Date createdAt = entity.getCreatedAt();
    String _tmp_6;
    if (createdAt != null) {
      // If the call with the zone pattern throws, it is repeated with the shorter pattern. If that
      // also throws, the exception leaves bind.
      try {
        _tmp_6 = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_6 = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_6 = null;
    }
    if (_tmp_6 == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _tmp_6);
    }
    final Date updatedAt = entity.getUpdatedAt();
    String _tmp_7;
    if (updatedAt != null) {
      try {
        _tmp_7 = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_7 = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_7 = null;
    }
    if (_tmp_7 == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp_7);
    }
    final Date deletedAt = entity.getDeletedAt();
    String _tmp_8;
    if (deletedAt != null) {
      try {
        _tmp_8 = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_8 = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_8 = null;
    }
    if (_tmp_8 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, _tmp_8);
    }
    final String _tmp_9;
    // The WHERE parameter reuses the id string from position 1. When the id is null, NULL is
    // bound, and id = NULL matches no row, so nothing is updated.
    if (entity.getId() != null) {
      _tmp_9 = entity.getId().toString();
    } else {
      _tmp_9 = null;
    }
    if (_tmp_9 == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, _tmp_9);
    }
  }
}
