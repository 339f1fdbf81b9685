/*
 * Writes a Folder into the `Folder` table with SQLite's INSERT OR REPLACE, so a stored row that
 * clashes with the new one on a uniqueness constraint is deleted and the new row is written in its
 * place. Room takes the SQL from createQuery and calls bind for each entity. bind fills the eight
 * placeholders in column order, turning the UUID and the strings into text or NULL and the three
 * dates into text produced by f3_2.c.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Folder;
import sqlite.SupportSqliteStatement;

import java.util.Date;

public final class FolderInsertOrReplaceAdapter extends EntityInsertionAdapter<Folder> {
  /**
   * Only db is handed to the Room base class, which builds its statement from createQuery.
   */
  public FolderInsertOrReplaceAdapter(final FolderDaoImpl2 folderDao, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Folder` (`id`,`name`,`coverImage`,`url`,`rawColor`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSqliteStatement statement, final Folder entity) {
    // Placeholder numbers start at 1 and must track the column list in createQuery: id is 1,
    // rawColor is 5 and deletedAt is 8, so editing one side alone misplaces values.
    final String _tmp;
    _tmp = entity.getId() == null ? null : entity.getId().toString();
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
    if (entity.getCoverImage() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getCoverImage());
    }
    if (entity.getUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUrl());
    }
    if (entity.getRawColor() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getRawColor());
    }
    String _tmp_1;
    final Date _tmp_2 = entity.getCreatedAt();
    // Formatting falls back to the pattern without milliseconds and zone
    if (_tmp_2 != null) {
      try {
        _tmp_1 = f3_2.c(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception exception) {
        // If this short-pattern call throws too, the exception is not caught and ends bind.
        _tmp_1 = f3_2.c(_tmp_2, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_1 = null;
    }
    if (_tmp_1 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_1);
    }
    String _tmp_3;
    final Date _tmp_4 = entity.getUpdatedAt();
    // updatedAt and deletedAt repeat the two-pattern step for placeholders 7 and 8; a null Date
    // binds NULL without any formatting.
    if (_tmp_4 != null) {
      try {
        _tmp_3 = f3_2.c(_tmp_4, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception exception) {
        _tmp_3 = f3_2.c(_tmp_4, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_3 = null;
    }
    if (_tmp_3 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_3);
    }
    String _tmp_5;
    final Date _tmp_6 = entity.getDeletedAt();
    if (_tmp_6 != null) {
      try {
        _tmp_5 = f3_2.c(_tmp_6, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception exception) {
        _tmp_5 = f3_2.c(_tmp_6, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_5 = null;
    }
    if (_tmp_5 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_5);
    }
  }
}
