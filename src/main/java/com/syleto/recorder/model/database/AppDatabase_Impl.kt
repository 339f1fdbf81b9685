/*
 * The concrete Room database for `AppDatabase`. `createOpenHelper` wires `RecorderOpenDelegate` at
 * schema version 2 into a `RoomOpenHelper`. The invalidation tracker watches the `Recorder` and
 * `Folder` tables. `onDelegateOpen` stores the opened connection and starts invalidation tracking
 * on it. `openCallbacks` exposes the protected callback list. Each DAO is built once per database
 * instance, on first request.
 */
package com.syleto.recorder.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.FolderDaoImpl
import com.syleto.recorder.model.database.dao.RecorderDao
import com.syleto.recorder.model.database.dao.RecorderDaoImpl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class AppDatabase_Impl : AppDatabase() {
  /**
   * `lazy` is synchronized by default, so concurrent first calls still share a single DAO.
   */
  private val _recorderDao: Lazy<RecorderDao> = lazy {
    RecorderDaoImpl(this)
  }

  private val _folderDao: Lazy<FolderDao> = lazy {
    FolderDaoImpl(this)
  }

  /**
   * Lets the open delegate reach the callbacks and open hooks that RoomDatabase keeps protected.
   */
  internal val openCallbacks: List<androidx.room.RoomDatabase.Callback>?
    get() = mCallbacks

  internal fun onDelegateOpen(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two strings are passed as `RoomOpenHelper`'s identity and legacy hashes, which it checks
    // against the ones stored in the file when opening.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, RecorderOpenDelegate(this, 2),
        "9d70e6fc8dfa03e563176cf3d6dc049b", "5fb1355d47e040bc6698071fdb4d0568")
    val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Using the factory from the config keeps whatever SQLite implementation the builder was set
    // up with.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<kotlin.String, kotlin.String> = HashMap<kotlin.String, kotlin.String>(0)
    val _viewTables: HashMap<kotlin.String, Set<kotlin.String>> = HashMap<kotlin.String, Set<kotlin.String>>(0)
    // Listing both tables lets observers of either one be notified after writes; there are no
    // shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Recorder", "Folder")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Recorder`")
      _db.execSQL("DELETE FROM `Folder`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run after the transaction ends, because SQLite refuses VACUUM
      // inside a transaction; the `inTransaction` check skips it when an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each DAO class maps to the converter classes its implementation reports needing.
    _typeConvertersMap.put(RecorderDao::class.java, RecorderDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FolderDao::class.java, FolderDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      /**
       * No auto-migrations exist, so the spec set and the migration list are both empty.
       */
      fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call creates the DAO; later calls return the same object.
   */
  public override fun RecorderDao(): RecorderDao = _recorderDao.value

  public override fun FolderDao(): FolderDao = _folderDao.value
}
