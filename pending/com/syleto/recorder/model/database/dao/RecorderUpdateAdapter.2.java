/*
 * Binds one Recorder onto Room's update statement, which rewrites every column of the row whose id
 * matches. The first fifteen placeholders follow the SET list in createQuery, and placeholder 16
 * is the WHERE id. Nullable fields become NULL, booleans become 1 or 0, and the type and flag list
 * are converted through the owning DAO.
 */
package com.syleto.recorder.model.database.dao;

import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Recorder;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecorderUpdateAdapter extends EntityDeletionOrUpdateAdapter<Recorder> {

    final RecorderDaoImpl2 this$0;

    public RecorderUpdateAdapter(RecorderDaoImpl2 recorderDaoImpl2, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = recorderDaoImpl2;
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT: a constraint violation aborts this statement, undoes its changes and
        // surfaces as an error to the caller. SET id is bound from the same id used in WHERE, so
        // the key of the row stays the same.
        return "UPDATE OR ABORT `Recorder` SET `id` = ?,`name` = ?,`duration` = ?,`folderId` = ?,`type` = ?,`fileName` = ?,`url` = ?,`isFavorite` = ?,`isSecret` = ?,`note` = ?,`isPremium` = ?,`flagPositions` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSqliteStatement, Recorder recorder) {
        // Starts null so that a missing deletedAt, which has no else branch, is bound as NULL.
        String str = null;
        String uuid = recorder.getId() != null ? recorder.getId().toString() : null;
        if (uuid == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, uuid);
        }
        if (recorder.getName() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, recorder.getName());
        }
        supportSqliteStatement.bindLong(3, recorder.getDuration());
        uuid = recorder.getFolderId() != null ? recorder.getFolderId().toString() : null;
        if (uuid == null) {
            supportSqliteStatement.bindNull(4);
        } else {
            supportSqliteStatement.bindString(4, uuid);
        }
        // No null branch here, so recorderTypeToString must return a non-null string.
        supportSqliteStatement.bindString(5, this.this$0.recorderTypeToString(recorder.getType()));
        if (recorder.getFileName() == null) {
            supportSqliteStatement.bindNull(6);
        } else {
            supportSqliteStatement.bindString(6, recorder.getFileName());
        }
        if (recorder.getUrl() == null) {
            supportSqliteStatement.bindNull(7);
        } else {
            supportSqliteStatement.bindString(7, recorder.getUrl());
        }
        // Booleans map to integers, e.g. isSecret true binds 1 and false binds 0.
        supportSqliteStatement.bindLong(8, recorder.isFavorite() ? 1 : 0);
        supportSqliteStatement.bindLong(9, recorder.isSecret() ? 1 : 0);
        if (recorder.getNote() == null) {
            supportSqliteStatement.bindNull(10);
        } else {
            supportSqliteStatement.bindString(10, recorder.getNote());
        }
        supportSqliteStatement.bindLong(11, recorder.isPremium() ? 1 : 0);
        String fromIntArrayList = this.this$0.__getIntArrayListConverter().fromIntArrayList(recorder.getFlagPositions());
        if (fromIntArrayList == null) {
            supportSqliteStatement.bindNull(12);
        } else {
            supportSqliteStatement.bindString(12, fromIntArrayList);
        }
        // The millisecond-and-zone pattern is tried first; if f3_2.c throws, the plain pattern is
        // used, and a failure there propagates.
        if (recorder.getCreatedAt() != null) {
            try {
                uuid = f3_2.c(recorder.getCreatedAt(), "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                // Fall back to the format without milliseconds and zone
                uuid = f3_2.c(recorder.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", null);
            }
        } else {
            // Reset because the local still holds the folderId text.
            uuid = null;
        }
        if (uuid == null) {
            supportSqliteStatement.bindNull(13);
        } else {
            supportSqliteStatement.bindString(13, uuid);
        }
        if (recorder.getUpdatedAt() != null) {
            try {
                uuid = f3_2.c(recorder.getUpdatedAt(), "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                uuid = f3_2.c(recorder.getUpdatedAt(), "yyyy-MM-dd HH:mm:ss", null);
            }
        } else {
            // Reset, or createdAt's text would be bound as updatedAt.
            uuid = null;
        }
        if (uuid == null) {
            supportSqliteStatement.bindNull(14);
        } else {
            supportSqliteStatement.bindString(14, uuid);
        }
        if (recorder.getDeletedAt() != null) {
            try {
                str = f3_2.c(recorder.getDeletedAt(), "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                str = f3_2.c(recorder.getDeletedAt(), "yyyy-MM-dd HH:mm:ss", null);
            }
        }
        if (str == null) {
            supportSqliteStatement.bindNull(15);
        } else {
            supportSqliteStatement.bindString(15, str);
        }
        // The id is read again for the WHERE clause; a null id binds NULL, and since `id = NULL`
        // matches no row, the update count is 0.
        uuid = recorder.getId() != null ? recorder.getId().toString() : null;
        if (uuid == null) {
            supportSqliteStatement.bindNull(16);
        } else {
            supportSqliteStatement.bindString(16, uuid);
        }
    }
}
