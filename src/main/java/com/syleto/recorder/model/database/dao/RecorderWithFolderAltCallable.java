package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import app.sensor.DateParser;
import androidx.room.util.DBUtil;
import relation.RecorderWithFolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Runs a Room query inside a transaction and turns each result row into a RecorderWithFolder
 * pairing a Recorder with its Folder. The cursor is walked twice: the first pass gathers distinct
 * non-null folderId strings into a map, RecorderDaoImpl.loadFolderRelationship is handed that map,
 * and the second pass builds each Recorder and looks up its folder by the same string key. Column
 * text becomes UUIDs, booleans, an Integer list and Dates along the way. The cursor is closed, the
 * query released and the transaction ended whether the read succeeds or throws.
 */
public final class RecorderWithFolderAltCallable implements Callable<List<RecorderWithFolder>> {
   /**
    * Its database, converters and folder loader are reached through RecorderDaoImpl's static
    * helpers.
    */
   final RecorderDaoImpl recorderDao2;
   /**
    * Released in call's finally block, after which it must not be run again.
    */
   final RoomSQLiteQuery statement;

   public RecorderWithFolderAltCallable(RecorderDaoImpl recorderDao2, RoomSQLiteQuery statement) {
      this.recorderDao2 = recorderDao2;
      this.statement = statement;
   }

   @Override
   public List<RecorderWithFolder> call() throws Exception {
      // The transaction spans both cursor passes and the folder load, so recorders and the folders
      // read for them come from one consistent view of the database.
      RecorderDaoImpl.getDb(this.recorderDao2).beginTransaction();
      try {
         Cursor cursor = DBUtil.query(RecorderDaoImpl.getDb(this.recorderDao2), statement, true);
         try {
            // Each lookup throws if the result lacks that column name, so the query must select
            // all fifteen Recorder columns under these exact names.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isSecretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int flagPositionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagPositions");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            // Keys are folderId strings as stored; values start as null, and the second pass reads
            // whatever loadFolderRelationship has left under each key.
            ArrayMap folders = new ArrayMap();

            // Collect the folder keys first so the related folders can be loaded in one pass.
            while (cursor.moveToNext()) {
               String folderKey;
               if (cursor.isNull(folderIdIndex)) {
                  folderKey = null;
               } else {
                  folderKey = cursor.getString(folderIdIndex);
               }

               // Rows without a folder add no key and repeated folderIds collapse to one entry,
               // e.g. five recorders in two folders give a map of two keys.
               if (folderKey != null) {
                  folders.put(folderKey, null);
               }
            }

            // Rewinds to before the first row; without it the second loop's first moveToNext would
            // return false and the result would be empty.
            cursor.moveToPosition(-1);
            RecorderDaoImpl.loadFolderRelationship(this.recorderDao2, folders);
            ArrayList<RecorderWithFolder> arrayList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               String idString;
               if (cursor.isNull(idIndex)) {
                  idString = null;
               } else {
                  idString = cursor.getString(idIndex);
               }
               // A malformed id makes UUID.fromString throw IllegalArgumentException, which ends
               // call; the finally blocks then close the cursor, release the query and roll the
               // transaction back.
               UUID id = idString == null ? null : UUID.fromString(idString);

               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               long duration = cursor.getLong(durationIndex);

               String folderIdString;
               if (cursor.isNull(folderIdIndex)) {
                  folderIdString = null;
               } else {
                  folderIdString = cursor.getString(folderIdIndex);
               }
               UUID folderId = folderIdString == null ? null : UUID.fromString(folderIdString);

               CallType type = RecorderDaoImpl.convertStringToRecorderType(this.recorderDao2, cursor.getString(typeIndex));
               String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
               String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
               // Flags are stored as integers and any nonzero value, such as 1 or 2, reads as
               // true.
               boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
               boolean isSecret = cursor.getInt(isSecretIndex) != 0;
               String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
               boolean isPremium;
               if (cursor.getInt(isPremiumIndex) != 0) {
                  isPremium = true;
               } else {
                  isPremium = false;
               }

               String flagPositionsString;
               if (cursor.isNull(flagPositionsIndex)) {
                  flagPositionsString = null;
               } else {
                  flagPositionsString = cursor.getString(flagPositionsIndex);
               }
               ArrayList<Integer> flagPositions = RecorderDaoImpl.getIntArrayListConverter(this.recorderDao2)
                  .toIntArrayList(flagPositionsString);

               String createdAtString;
               if (cursor.isNull(createdAtIndex)) {
                  createdAtString = null;
               } else {
                  createdAtString = cursor.getString(createdAtIndex);
               }
               Date createdAt;
               if (createdAtString != null) {
                  try {
                     // Any exception from the full pattern falls back to the pattern without
                     // milliseconds and zone; an exception from that retry leaves call unmarked
                     // and rolled back.
                     createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                  } catch (java.lang.Exception e) {
                     createdAt = DateParser.parse(createdAtString, "yyyy-MM-dd HH:mm:ss");
                  }
               } else {
                  createdAt = null;
               }

               String updatedAtString;
               if (cursor.isNull(updatedAtIndex)) {
                  updatedAtString = null;
               } else {
                  updatedAtString = cursor.getString(updatedAtIndex);
               }
               Date updatedAt;
               if (updatedAtString != null) {
                  try {
                     updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                  } catch (java.lang.Exception e) {
                     updatedAt = DateParser.parse(updatedAtString, "yyyy-MM-dd HH:mm:ss");
                  }
               } else {
                  updatedAt = null;
               }

               String deletedAtString;
               if (cursor.isNull(deletedAtIndex)) {
                  deletedAtString = null;
               } else {
                  deletedAtString = cursor.getString(deletedAtIndex);
               }
               Date deletedAt;
               if (deletedAtString != null) {
                  try {
                     deletedAt = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss.SSS Z");
                  } catch (java.lang.Exception e) {
                     deletedAt = DateParser.parse(deletedAtString, "yyyy-MM-dd HH:mm:ss");
                  }
               } else {
                  deletedAt = null;
               }

               // Argument order must follow the constructor's parameter order; the three Dates sit
               // side by side, so swapping two would still compile.
               Recorder recorder = new Recorder(
                  id,
                  name,
                  duration,
                  folderId,
                  type,
                  fileName,
                  url,
                  isFavorite,
                  isSecret,
                  note,
                  isPremium,
                  flagPositions,
                  createdAt,
                  updatedAt,
                  deletedAt
               );
               // Read again as the raw column string, not the parsed UUID, because the map was
               // keyed by those strings.
               String folderKey;
               if (cursor.isNull(folderIdIndex)) {
                  folderKey = null;
               } else {
                  folderKey = cursor.getString(folderIdIndex);
               }

               Folder folder;
               if (folderKey != null) {
                  // A key left mapped to null pairs the recorder with a null folder, just as a
                  // NULL folderId does.
                  folder = (Folder) folders.getOrDefault(folderKey, null);
               } else {
                  folder = null;
               }

               arrayList.add(new RecorderWithFolder(recorder, folder));
            }

            // Marked successful only after every row converted, so any earlier throw makes
            // endTransaction roll back.
            RecorderDaoImpl.getDb(this.recorderDao2).setTransactionSuccessful();
            return arrayList;
         } finally {
            // This inner finally closes the cursor and releases the query before the outer finally
            // ends the transaction.
            cursor.close();
            this.statement.release();
         }
      } finally {
         RecorderDaoImpl.getDb(this.recorderDao2).endTransaction();
      }
   }
}
