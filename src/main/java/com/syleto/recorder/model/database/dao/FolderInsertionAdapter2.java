/*
 * Writes Folder objects into the Folder table through Room's insertion adapter: createQuery
 * supplies the SQL text and bind fills its eight placeholders from one Folder per call. Null
 * fields become SQL NULL, and the three timestamps are turned into strings by f3_2.c before they
 * are bound.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;

/**
 * Insertion adapter for Folder entity
 */
@SuppressWarnings("unchecked")
public final class FolderInsertionAdapter2 extends EntityInsertionAdapter<Folder> {
    final FolderDaoImpl this$0;

    public FolderInsertionAdapter2(FolderDaoImpl folderDaoImpl, RoomDatabase database) {
        super(database);
        this.this$0 = folderDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR IGNORE makes SQLite skip, without error, a row that would break a UNIQUE, NOT NULL,
        // PRIMARY KEY or CHECK constraint, for example a duplicate key, leaving the stored row
        // unchanged.
        return "INSERT OR IGNORE INTO `Folder` (`id`,`name`,`coverImage`,`url`,`rawColor`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers follow the column list in createQuery, 1 for id through 8 for deletedAt;
     * reordering one side without the other would put values in the wrong columns.
     */
    public void bind(SupportSQLiteStatement statement, Folder value) {
        String _tmp;
        UUID id = value.getId();
        if (id != null) {
            // The id is stored as UUID text, and a null id binds NULL.
            _tmp = id.toString();
        } else {
            _tmp = null;
        }
        if (_tmp == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, _tmp);
        }
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getCoverImage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCoverImage());
        }
        if (value.getUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getUrl());
        }
        if (value.getRawColor() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getRawColor());
        }
        Date date = value.getCreatedAt();
        String _tmp_;
        if (date != null) {
            try {
                // Formatting is tried with milliseconds and zone first; if that throws, the
                // seconds-only pattern is used, and a throw from that second call propagates out
                // of bind.
                _tmp_ = f3_2.c(date, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                _tmp_ = f3_2.c(date, "yyyy-MM-dd HH:mm:ss", null);                
            }
        } else {
            _tmp_ = null;
        }
        if (_tmp_ == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmp_);
        }
        Date date2 = value.getUpdatedAt();
        String _tmp_2;
        if (date2 != null) {
            try {
                _tmp_2 = f3_2.c(date2, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                _tmp_2 = f3_2.c(date2, "yyyy-MM-dd HH:mm:ss", null);                
            }
        } else {
            _tmp_2 = null;
        }
        if (_tmp_2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp_2);
        }
        Date date3 = value.getDeletedAt();
        String _tmp_3;
        if (date3 != null) {
            try {
                _tmp_3 = f3_2.c(date3, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception e) {
                _tmp_3 = f3_2.c(date3, "yyyy-MM-dd HH:mm:ss", null);                
            }
        } else {
            _tmp_3 = null;
        }
        if (_tmp_3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp_3);
        }
    }
}
