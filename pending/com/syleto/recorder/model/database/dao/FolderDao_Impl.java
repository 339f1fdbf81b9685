/*
 * Room data access for the Folder table. Each query method binds its arguments into a SQL
 * statement and passes it to a helper, together with a new CancellationSignal and a callable that
 * maps rows to Folder objects. Each write method wraps its folder or arguments in a callable. The
 * constructor builds the four write helpers once over the same database. The static getters give
 * those package-level callables, which receive this dao, access to the helpers and the database. A
 * bulk restore goes through saveBackups, whose block runs inside a Room transaction.
 */
package com.syleto.recorder.model.database.dao;

import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.binding.TransactionKt;

import com.google.android.gms.internal.measurement.k4_2;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class FolderDao_Impl implements FolderDao {
  public FolderDao_Impl(RoomDatabase database) {
    this.__db = database;
    // Two insertion adapters are kept, one built as FolderInsertOrReplaceAdapter and one as
    // FolderInsertOrIgnoreAdapter. Callables reach each one through its matching static getter.
    this.__insertionAdapterOfFolder = new FolderInsertOrReplaceAdapter(this, database);
    this.__insertionAdapterOfFolder_1 = new FolderInsertOrIgnoreAdapter(this, database);
    this.__updateAdapterOfFolder = new FolderUpdateAdapter(this, database);
    this.__preparedStmtOfUpdateUrlFolder = new FolderUrlUpdateQuery(this, database);
  }
  
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;
  
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder_1;
  
  private final EntityDeletionOrUpdateAdapter<Folder> __updateAdapterOfFolder;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateUrlFolder;
  
  /**
   * Static bridge that lets code outside the instance reach the private saveBackupsInternal. That
   * method passes the same list, flag and continuation on to FolderBackupSaver.
   */
  public static Object invokeSaveBackups(FolderDao_Impl dao, List<Folder> folders, boolean resetRowId, Continuation<? super kotlin.Unit> continuation) {
    return dao.saveBackupsInternal(folders, resetRowId, continuation);
  }
  
  /**
   * Callables such as FolderListCallable4 are separate classes, so they use these getters to reach
   * the private database and adapters.
   */
  public static RoomDatabase getDb(FolderDao_Impl dao) {
    return dao.__db;
  }
  
  public static EntityInsertionAdapter<Folder> getInsertionAdapterOfFolder(FolderDao_Impl dao) {
    return dao.__insertionAdapterOfFolder;
  }
  
  public static EntityInsertionAdapter<Folder> getInsertionAdapterOfFolder1(FolderDao_Impl dao) {
    return dao.__insertionAdapterOfFolder_1;
  }
  
  public static SharedSQLiteStatement getPreparedStmtOfUpdateUrlFolder(FolderDao_Impl dao) {
    return dao.__preparedStmtOfUpdateUrlFolder;
  }
  
  public static EntityDeletionOrUpdateAdapter<Folder> getUpdateAdapterOfFolder(FolderDao_Impl dao) {
    return dao.__updateAdapterOfFolder;
  }
  
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  
  private Object saveBackupsInternal(List<Folder> folders, boolean resetRowId, Continuation<? super kotlin.Unit> continuation) {
    return FolderBackupSaver.saveBackups(this, folders, resetRowId, continuation);
  }
  
  @Override
  public Object create(final Folder folder, Continuation<? super Long> continuation) {
    return k4_2.e(this.__db, new CreateFolderCallable(this, folder), continuation);
  }
  
  @Override
  public Object getAllBackups(Continuation<? super List<Folder>> continuation) {
    // Unlike getFolders, this query has no deletedAt filter, so rows that have a deletion time are
    // returned too, in no stated order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, "select * from Folder");
    CancellationSignal signal = new CancellationSignal();
    return k4_2.f(this.__db, false, signal, new AllBackupsCallable(this, _statement), continuation);
  }
  
  @Override
  public Object getFolderById(final UUID folderId, Continuation<? super Folder> continuation) {
    // A null UUID binds SQL NULL, and `id = NULL` is never true in SQL, so a null id finds no row.
    // LIMIT 1 keeps at most one match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(1, "SELECT * FROM Folder WHERE id =? and deletedAt IS NULL LIMIT 1 ");
    String str;
    if (folderId != null) {
      str = folderId.toString();
    } else {
      str = null;
    } 
    if (str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, str);
    } 
    CancellationSignal signal = new CancellationSignal();
    return k4_2.f(this.__db, false, signal, new FolderByIdCallable(this, _statement), continuation);
  }
  
  @Override
  public Object getFolderByName(final String name, Continuation<? super Folder> continuation) {
    // Both sides are lowered, so a name stored as 'Work' is found by 'work'. A null name binds
    // NULL and matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(1, "SELECT * FROM Folder WHERE LOWER(name) = LOWER(?) and deletedAt IS NULL LIMIT 1 ");
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    } 
    CancellationSignal signal = new CancellationSignal();
    return k4_2.f(this.__db, false, signal, new FolderByNameCallable(this, _statement), continuation);
  }
  
  @Override
  public Object getFolders(Continuation<? super List<Folder>> continuation) {
    // Newest createdAt comes first. Rows with equal createdAt are ordered by updatedAt, also
    // newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, "SELECT * FROM Folder WHERE deletedAt IS NULL ORDER BY createdAt DESC, updatedAt DESC");
    CancellationSignal signal = new CancellationSignal();
    return k4_2.f(this.__db, false, signal, new FolderListCallable4(this, _statement), continuation);
  }
  
  @Override
  public Object saveBackups(final List<Folder> folders, final boolean resetRowId, Continuation<? super kotlin.Unit> continuation) {
    // The whole block runs in one Room transaction, so an exception part-way through the list
    // leaves none of its writes committed.
    return TransactionKt.withTransaction(this.__db, new SaveBackupsBlock(this, folders, resetRowId, 0), continuation);
  }
  
  @Override
  public Object saveFolder(final Folder folder, Continuation<? super kotlin.Unit> continuation) {
    return k4_2.e(this.__db, new SaveFolderCallable(this, folder), continuation);
  }
  
  @Override
  public Object searchFolders(String query, Continuation<? super List<Folder>> continuation) {
    // The bound text is wrapped in % on both sides, so it matches any name that contains it. A %
    // or _ inside the query also acts as a LIKE wildcard. A null query makes the whole pattern
    // NULL, so it matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(1, "SELECT * FROM Folder WHERE name LIKE '%' || ? || '%' COLLATE NOCASE and deletedAt IS NULL");
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    } 
    CancellationSignal signal = new CancellationSignal();
    return k4_2.f(this.__db, false, signal, new SearchFoldersCallable(this, _statement), continuation);
  }
  
  @Override
  public Object update(final Folder folder, Continuation<? super Integer> continuation) {
    return k4_2.e(this.__db, new UpdateFolderCallable(this, folder), continuation);
  }
  
  @Override
  public Object updateUrlFolder(final String id, final String url, Continuation<? super kotlin.Unit> continuation) {
    // The id is taken as a String rather than a UUID. Both values go to UpdateUrlFolderCallable
    // along with this dao.
    return k4_2.e(this.__db, new UpdateUrlFolderCallable(this, id, url), continuation);
  }
}
