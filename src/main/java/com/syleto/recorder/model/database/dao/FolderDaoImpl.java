/*
 * Implements the folder data-access interface on a Room database by handing each operation to a
 * Callable that CoroutinesRoom runs for the calling coroutine. Read methods build a
 * RoomSQLiteQuery from fixed SQL, bind their arguments and pass it with a new CancellationSignal.
 * Write methods pass true for the transaction flag and give the callable the folder or values to
 * write. The database, two insertion adapters, an update adapter and a prepared URL statement are
 * created once in the constructor. The callables reach them through the static accessors.
 */
package com.syleto.recorder.model.database.dao;

import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabaseKt;
import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import com.syleto.recorder.model.database.entity.Folder;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class FolderDaoImpl implements FolderDao {
  /**
   * Shared with every callable through getDb, so all reads and writes go to this one database.
   */
  private final RoomDatabase __db;

  /**
   * There are two separate Folder insertion adapters, each with its own accessor; the callables
   * decide which write uses which.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFolder;

  private final EntityInsertionAdapter __insertionAdapterOfFolder_1;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFolder;

  /**
   * Built once and reused by every updateUrlFolder call through its accessor.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUrlFolder;

  /**
   * Each helper is given both this instance and the database, so it can reach the DAO's other
   * state through the static accessors.
   */
  public FolderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolder = new FolderInsertionAdapter(this, __db);
    this.__insertionAdapterOfFolder_1 = new FolderInsertionAdapter2(this, __db);
    this.__updateAdapterOfFolder = new FolderUpdateAdapter2(this, __db);
    this.__preparedStmtOfUpdateUrlFolder = new FolderUrlUpdateQuery(this, __db);
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object create(final Folder folder, final Continuation<? super Long> $completion) {
    // With true, the insert callable runs inside a transaction; the Long passed to the
    // continuation comes from InsertFolderIdCallable.
    return CoroutinesRoom.execute(__db, true, new InsertFolderIdCallable(this, folder), $completion);
  }

  @Override
  public Object getAllBackups(final Continuation<? super List<Folder>> $completion) {
    // With no deletedAt filter, this read also returns rows whose deletedAt is set, unlike the
    // other reads.
    final String _sql = "select * from Folder";
    // The second argument to acquire is the count of ? placeholders: 0 here, 1 for the queries
    // that bind a value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FolderCursorCallable(this, _statement), $completion);
  }

  @Override
  public Object getFolderById(final UUID id, final Continuation<? super Folder> $completion) {
    // LIMIT 1 gives at most one row, and rows with deletedAt set are excluded.
    final String _sql = "SELECT * FROM Folder WHERE id =? and deletedAt IS NULL LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmpUuid;
    // The UUID is bound in its string form. A null id binds NULL, and id = NULL matches no row in
    // SQL.
    if (id == null) {
      _tmpUuid = null;
    } else {
      _tmpUuid = id.toString();
    }
    if (_tmpUuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmpUuid);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FindFolderCallable(this, _statement), $completion);
  }

  @Override
  public Object getFolderByName(final String name, final Continuation<? super Folder> $completion) {
    // LOWER on both sides makes the match case-insensitive, so "Work" finds a folder stored as
    // "WORK".
    final String _sql = "SELECT * FROM Folder WHERE LOWER(name) = LOWER(?) and deletedAt IS NULL LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FolderQueryCallable(this, _statement), $completion);
  }

  @Override
  public Object getFolders(final Continuation<? super List<Folder>> $completion) {
    // Folders with the newest createdAt come first; those with equal createdAt are ordered by
    // updatedAt, newest first.
    final String _sql = "SELECT * FROM Folder WHERE deletedAt IS NULL ORDER BY createdAt DESC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FolderListCallable(this, _statement), $completion);
  }

  @Override
  public Object saveBackups(final List<Folder> items, final boolean deleted,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the whole batch in one transaction, so a failure part-way through rolls
    // back the items already written.
    return RoomDatabaseKt.withTransaction(__db, new DaoInvokeAdapter(this, items, deleted, 1), $completion);
  }

  @Override
  public Object saveFolder(final Folder folder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertFolderCallable(this, folder), $completion);
  }

  @Override
  public Object searchFolders(final String query, final Continuation<? super List<Folder>>
      $completion) {
    // The argument is wrapped in % wildcards, so "rec" matches "Recordings" and "My rec". A % or _
    // inside the argument also acts as a wildcard, and a null argument makes the pattern NULL, so
    // nothing matches.
    final String _sql = "SELECT * FROM Folder WHERE name LIKE '%' || ? || '%' COLLATE NOCASE and deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FolderQueryCallable2(this, _statement), $completion);
  }

  @Override
  public Object update(final Folder folder, final Continuation<? super Integer> $completion) {
    // Delivers through the continuation the Integer produced by FolderInsertCallable, which runs
    // inside a transaction.
    return CoroutinesRoom.execute(__db, true, new FolderInsertCallable(this, folder), $completion);
  }

  @Override
  public Object updateUrlFolder(final String urlEle, final String urlSrc,
      final Continuation<? super Unit> $completion) {
    // Both URL strings go to the callable, which runs inside a transaction.
    return CoroutinesRoom.execute(__db, true, new UpdateUrlFolderCallable(this, urlEle, urlSrc), $completion);
  }

  /**
   * The batch logic lives in FolderBackupSaver. This private body is reached from outside only
   * through invokeSaveBackups.
   */
  private Object saveBackupsBody(final List items, final boolean deleted,
      final Continuation $completion) {
    return FolderBackupSaver.INSTANCE.saveBackups(this, items, deleted, $completion);
  }

  /**
   * This and the static accessors below let the package's callables and adapters reach the private
   * fields of a given instance.
   */
  public static RoomDatabase getDb(FolderDaoImpl $this) {
    return $this.__db;
  }

  /**
   * Entry point into the private saveBackupsBody, used from outside this class.
   */
  public static Object invokeSaveBackups(FolderDaoImpl $this, List param1,
      boolean param2, Continuation param3) {
    return $this.saveBackupsBody(param1, param2, param3);
  }

  public static EntityInsertionAdapter getInsertionAdapterOfFolder(FolderDaoImpl $this) {
    return $this.__insertionAdapterOfFolder;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfFolder1(FolderDaoImpl $this) {
    return $this.__insertionAdapterOfFolder_1;
  }

  public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfFolder(FolderDaoImpl $this) {
    return $this.__updateAdapterOfFolder;
  }

  public static SharedSQLiteStatement getPreparedStmtOfUpdateUrlFolder(FolderDaoImpl $this) {
    return $this.__preparedStmtOfUpdateUrlFolder;
  }
}
