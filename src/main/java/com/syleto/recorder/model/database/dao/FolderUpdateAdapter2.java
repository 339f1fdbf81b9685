/*
 * Binds a Folder's fields to a Room UPDATE OR ABORT statement that rewrites every column of the
 * row matched by the folder's id. bind fills the nine placeholders in the order createQuery lists
 * them: the eight column values first, then the id again for the WHERE clause. Null fields become
 * SQL NULL, and each of the three Date fields is turned into text through f3_2.c, with a second
 * pattern tried when the first call throws.
 */
package com.syleto.recorder.model.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.play_billing.f3_2;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Date;
import java.util.UUID;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FolderUpdateAdapter2
      extends EntityDeletionOrUpdateAdapter<Folder> {
   /**
    * Stored at construction; neither bind nor createQuery reads it.
    */
   final FolderDaoImpl folderDao;

   @Override
   public void bind(SupportSQLiteStatement statement, Folder folder) {
      final String idString;
      final UUID id = folder.getId();
      idString = id != null ? id.toString() : null;
      if (idString == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, idString);
      }
      if (folder.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, folder.getName());
      }
      if (folder.getCoverImage() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, folder.getCoverImage());
      }
      if (folder.getUrl() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, folder.getUrl());
      }
      if (folder.getRawColor() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, folder.getRawColor());
      }
      // Dates are stored with milliseconds and zone; the shorter pattern is the fallback.
      String createdAtString;
      final Date createdAt = folder.getCreatedAt();
      if (createdAt != null) {
         try {
            // If this call throws for any reason, the catch retries with the pattern that has no
            // milliseconds or zone; an exception from that retry escapes bind.
            createdAtString = f3_2.c(
               createdAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null
            );
         } catch (java.lang.Exception e) {
            createdAtString = f3_2.c(
               createdAt, "yyyy-MM-dd HH:mm:ss", null
            );
         }
      } else {
         // A null createdAt skips both calls, so index 6 gets NULL.
         createdAtString = null;
      }
      if (createdAtString == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, createdAtString);
      }

      String updatedAtString;
      final Date updatedAt = folder.getUpdatedAt();
      if (updatedAt != null) {
         try {
            updatedAtString = f3_2.c(
               updatedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null
            );
         } catch (java.lang.Exception e) {
            updatedAtString = f3_2.c(
               updatedAt, "yyyy-MM-dd HH:mm:ss", null
            );
         }
      } else {
         updatedAtString = null;
      }
      if (updatedAtString == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, updatedAtString);
      }

      String deletedAtString;
      final Date deletedAt = folder.getDeletedAt();
      if (deletedAt != null) {
         try {
            deletedAtString = f3_2.c(
               deletedAt, "yyyy-MM-dd HH:mm:ss.SSS Z", null
            );
         } catch (java.lang.Exception e) {
            deletedAtString = f3_2.c(
               deletedAt, "yyyy-MM-dd HH:mm:ss", null
            );
         }
      } else {
         deletedAtString = null;
      }
      if (deletedAtString == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, deletedAtString);
      }

      // The id is read again for the WHERE clause, so the row is matched by the same id that index
      // 1 writes back unchanged; a null id gives WHERE `id` = NULL, which matches no row in SQL.
      final String whereIdString;
      final UUID whereId = folder.getId();
      whereIdString = whereId != null ? whereId.toString() : null;
      if (whereIdString == null) {
         statement.bindNull(9);
         return;
      } else {
         statement.bindString(9, whereIdString);
         return;
      }
   }

   public FolderUpdateAdapter2(FolderDaoImpl folderDao, RoomDatabase database) {
      super(database);
      this.folderDao = folderDao;
   }

   @Override
   public String createQuery() {
      // Positions 1 to 8 follow the SET list and 9 is the WHERE id, so reordering columns here
      // needs the same reordering of the indexes in bind. OR ABORT makes a constraint failure
      // abort this statement and undo its changes.
      return "UPDATE OR ABORT `Folder` SET `id` = ?,`name` = ?,`coverImage` = ?,`url` = ?,`rawColor` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
   }
}
