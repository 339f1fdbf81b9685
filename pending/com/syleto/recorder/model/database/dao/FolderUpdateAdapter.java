/*
 * Binds a Folder's fields to a nine-parameter UPDATE that rewrites every column of the row whose
 * id matches the entity's id. The UUID id is bound in its string form. Each nullable text value
 * goes to J when null and to j otherwise. Each of the three dates is passed through f3_2.c before
 * it is bound. The id is bound twice: at position 1 for the SET clause and at position 9 for the
 * WHERE clause.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.b0_2;
import androidx.room.g_2;
import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Folder;
import x1.i_2;

import java.util.Date;

public final class FolderUpdateAdapter extends g_2 {
  final FolderDao_Impl daoImpl;

  public FolderUpdateAdapter(final FolderDao_Impl daoImpl, final b0_2 __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // UPDATE OR ABORT makes SQLite abort the statement and undo its changes on a constraint
    // violation. Because SET id and WHERE id receive the same string, the row keeps its id.
    return "UPDATE OR ABORT `Folder` SET `id` = ?,`name` = ?,`coverImage` = ?,`url` = ?,`rawColor` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final i_2 statement, final Object entity) {
    // Untyped entry point. The cast means that passing anything other than a Folder throws
    // ClassCastException before any value is bound.
    bind(statement, (Folder) entity);
  }

  public void bind(final i_2 statement, final Folder entity) {
    final String _tmp;
    if (entity.getId() != null) {
      _tmp = entity.getId().toString();
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      statement.J(1);
    } else {
      statement.j(1, _tmp);
    }
    if (entity.getName() == null) {
      statement.J(2);
    } else {
      statement.j(2, entity.getName());
    }
    if (entity.getCoverImage() == null) {
      statement.J(3);
    } else {
      statement.j(3, entity.getCoverImage());
    }
    if (entity.getUrl() == null) {
      statement.J(4);
    } else {
      statement.j(4, entity.getUrl());
    }
    if (entity.getRawColor() == null) {
      statement.J(5);
    } else {
      statement.j(5, entity.getRawColor());
    }
    // Dates are written with milliseconds and zone, falling back to the shorter pattern
    final Date createdAt = entity.getCreatedAt();
    String _tmp_1;
    if (createdAt != null) {
      // If the f3_2.c call with the zone pattern throws, it is repeated with the shorter pattern.
      // An exception from that second call leaves bind.
      try {
        _tmp_1 = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_1 = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_1 = null;
    }
    if (_tmp_1 == null) {
      statement.J(6);
    } else {
      statement.j(6, _tmp_1);
    }
    final Date updatedAt = entity.getUpdatedAt();
    String _tmp_2;
    if (updatedAt != null) {
      try {
        _tmp_2 = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_2 = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_2 = null;
    }
    if (_tmp_2 == null) {
      statement.J(7);
    } else {
      statement.j(7, _tmp_2);
    }
    final Date deletedAt = entity.getDeletedAt();
    String _tmp_3;
    if (deletedAt != null) {
      try {
        _tmp_3 = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
      } catch (Exception e) {
        _tmp_3 = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss", null);
      }
    } else {
      _tmp_3 = null;
    }
    if (_tmp_3 == null) {
      statement.J(8);
    } else {
      statement.j(8, _tmp_3);
    }
    final String _tmp_4;
    // Same id string as position 1, recomputed for the WHERE parameter. A null id binds NULL here,
    // and since id = NULL is never true in SQL, no row is updated.
    if (entity.getId() != null) {
      _tmp_4 = entity.getId().toString();
    } else {
      _tmp_4 = null;
    }
    if (_tmp_4 == null) {
      statement.J(9);
    } else {
      statement.j(9, _tmp_4);
    }
  }
}
