/*
 * Binds a Folder's eight fields to an INSERT OR REPLACE statement for the Folder table, one
 * placeholder per column in the order the SQL lists them. The id is bound as its string form, the
 * nullable text fields as text or NULL, and each of the three dates as text made with a
 * millisecond-and-zone pattern, falling back to a seconds-only pattern if that throws. These are
 * the same two patterns, in the same order, that the recorder readers in this package try when
 * parsing dates back.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;

public final class FolderInsertionAdapter extends EntityInsertionAdapter<Folder> {
    final /* synthetic */ FolderDaoImpl this$0;

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key column before inserting, so writing the same folder again overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `Folder` (`id`,`name`,`coverImage`,`url`,`rawColor`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public FolderInsertionAdapter(FolderDaoImpl folderDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = folderDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSqliteStatement, Folder folder) {
        UUID id = folder.getId();
        // A null id is bound as NULL rather than as the text of a UUID.
        String uuid = id != null ? id.toString() : null;
        if (uuid == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, uuid);
        }
        if (folder.getName() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, folder.getName());
        }
        if (folder.getCoverImage() == null) {
            supportSqliteStatement.bindNull(3);
        } else {
            supportSqliteStatement.bindString(3, folder.getCoverImage());
        }
        if (folder.getUrl() == null) {
            supportSqliteStatement.bindNull(4);
        } else {
            supportSqliteStatement.bindString(4, folder.getUrl());
        }
        if (folder.getRawColor() == null) {
            supportSqliteStatement.bindNull(5);
        } else {
            supportSqliteStatement.bindString(5, folder.getRawColor());
        }
        Date createdAt = folder.getCreatedAt();
        String date1String = null;
        if (createdAt != null) {
            // The call with the full pattern is tried first and the seconds-only pattern only if
            // it throws; a null date skips both and leaves the string null, which binds NULL
            // below.
            try {
                date1String = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception unused) {
                date1String = f3_2.c(createdAt, "yyyy-MM-dd HH:mm:ss", null);
            }
        }
        if (date1String == null) {
            supportSqliteStatement.bindNull(6);
        } else {
            supportSqliteStatement.bindString(6, date1String);
        }
        Date updatedAt = folder.getUpdatedAt();
        String date2String = null;
        if (updatedAt != null) {
            try {
                date2String = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception unused2) {
                date2String = f3_2.c(updatedAt, "yyyy-MM-dd HH:mm:ss", null);
            }
        }
        if (date2String == null) {
            supportSqliteStatement.bindNull(7);
        } else {
            supportSqliteStatement.bindString(7, date2String);
        }
        // deletedAt follows the same rule, so a folder with no deletedAt is stored with NULL in
        // the eighth column.
        Date deletedAt = folder.getDeletedAt();
        String date3String = null;
        if (deletedAt != null) {
            try {
                date3String = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null);
            } catch (Exception unused3) {
                date3String = f3_2.c(deletedAt, "yyyy-MM-dd HH:mm:ss", null);
            }
        }
        if (date3String == null) {
            supportSqliteStatement.bindNull(8);
        } else {
            supportSqliteStatement.bindString(8, date3String);
        }
    }
}
