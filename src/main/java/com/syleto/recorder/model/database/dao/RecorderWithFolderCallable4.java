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
 * Reads the rows of a Room query into a list of RecorderWithFolder, each holding a Recorder and
 * the Folder its folderId points to. A first pass over the cursor collects the distinct non-null
 * folderId strings, loadFolderRelationship on RecorderDaoImpl receives that map, and after
 * rewinding a second pass converts every column and fetches the folder by key. All of this runs in
 * one database transaction that is committed only when every row converted, while cursor, query
 * and transaction are always cleaned up in finally blocks.
 */
public final class RecorderWithFolderCallable4 implements Callable<List<RecorderWithFolder>> {
   /**
    * Source of the database, the type and list converters and the folder loader, all reached
    * through RecorderDaoImpl's static helpers.
    */
   final RecorderDaoImpl recorderDao;
   /**
    * Released once call finishes or throws, so the object is not to be executed a second time.
    */
   final RoomSQLiteQuery statement;

   public RecorderWithFolderCallable4(RecorderDaoImpl recorderDao, RoomSQLiteQuery statement) {
      this.recorderDao = recorderDao;
      this.statement = statement;
   }

   @Override
   public List<RecorderWithFolder> call() throws Exception {
      // Opening the transaction before the query keeps the row read and the folder load on the
      // same database state.
      RecorderDaoImpl.getDb(this.recorderDao).beginTransaction();
      try {
         Cursor cursor = DBUtil.query(RecorderDaoImpl.getDb(this.recorderDao), statement, true);
         try {
            // getColumnIndexOrThrow fails fast if any of the fifteen expected columns is missing
            // from the result set.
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
            // Maps each raw folderId string to a value that starts as null; only entries left
            // non-null after loadFolderRelationship yield a Folder.
            ArrayMap folders = new ArrayMap();

            // Collect the folder keys first so the related folders can be loaded in one pass.
            while (cursor.moveToNext()) {
               String folderKey;
               if (cursor.isNull(folderIdIndex)) {
                  folderKey = null;
               } else {
                  folderKey = cursor.getString(folderIdIndex);
               }

               // Null folderIds are skipped and duplicates overwrite one key, e.g. rows with
               // folderIds A, A, null, B leave keys A and B.
               if (folderKey != null) {
                  folders.put(folderKey, null);
               }
            }

            // Moves back before the first row so the building loop sees every row again; otherwise
            // it would produce an empty list.
            cursor.moveToPosition(-1);
            RecorderDaoImpl.loadFolderRelationship(this.recorderDao, folders);
            ArrayList<RecorderWithFolder> arrayList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               String idString;
               if (cursor.isNull(idIndex)) {
                  idString = null;
               } else {
                  idString = cursor.getString(idIndex);
               }
               // UUID.fromString throws on a malformed string, aborting call; the transaction then
               // ends without being marked successful and is rolled back.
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

               CallType type = RecorderDaoImpl.convertStringToRecorderType(this.recorderDao, cursor.getString(typeIndex));
               String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
               String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
               // Integer columns stand in for booleans here; any nonzero value, e.g. 1 or 3, means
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
               ArrayList<Integer> flagPositions = RecorderDaoImpl.getIntArrayListConverter(this.recorderDao)
                  .toIntArrayList(flagPositionsString);

               String createdAtString;
               if (cursor.isNull(createdAtIndex)) {
                  createdAtString = null;
               } else {
                  createdAtString = cursor.getString(createdAtIndex);
               }
               Date createdAt;
               if (createdAtString != null) {
                  // Failing the full pattern for any reason triggers a retry without milliseconds
                  // and zone; if the retry fails too, the exception propagates out of call.
                  try {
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

               // Arguments are positional and three Date values are adjacent, so their order here
               // must match the constructor's.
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
               // The lookup uses the column string rather than the parsed UUID, because that
               // string is what the map was keyed with.
               String folderKey;
               if (cursor.isNull(folderIdIndex)) {
                  folderKey = null;
               } else {
                  folderKey = cursor.getString(folderIdIndex);
               }

               Folder folder;
               if (folderKey != null) {
                  // A folderId whose key still maps to null pairs the recorder with a null folder.
                  folder = (Folder) folders.getOrDefault(folderKey, null);
               } else {
                  folder = null;
               }

               arrayList.add(new RecorderWithFolder(recorder, folder));
            }

            // Reached only when every row converted; an exception earlier leaves the transaction
            // unmarked so it rolls back.
            RecorderDaoImpl.getDb(this.recorderDao).setTransactionSuccessful();
            return arrayList;
         } finally {
            // Closing the cursor and releasing the query happen before the outer finally ends the
            // transaction.
            cursor.close();
            this.statement.release();
         }
      } finally {
         RecorderDaoImpl.getDb(this.recorderDao).endTransaction();
      }
   }
}
