package com.syleto.recorder.model.database

import androidx.room.e_2
import androidx.room.g0_2
import androidx.room.o_2
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.FolderDaoImpl
import com.syleto.recorder.model.database.dao.RecorderDao
import com.syleto.recorder.model.database.dao.RecorderDaoImpl2
import x1.b_2
import x1.d_2
import x1.f_2

public class BackupDatabase_Impl : BackupDatabase() {
  private val _recorderDao: Lazy<RecorderDao> = lazy {
    // Uses different DAO classes from AppDatabase_Impl, over the same two tables.
    RecorderDaoImpl2(this)
  }

  private val _folderDao: Lazy<FolderDao> = lazy {
    FolderDaoImpl(this)
  }

  public override fun createOpenHelper(config: e_2): f_2 {
    // The version 2 here must match BackupDatabase.DATABASE_VERSION.
    val _openCallback: g0_2 = g0_2(config, BackupOpenDelegate(this, 2),
        "9d70e6fc8dfa03e563176cf3d6dc049b", "5fb1355d47e040bc6698071fdb4d0568")
    val _helperConfig: d_2 = d_2(config.a, config.b, _openCallback, false)
    val _helper: f_2 = config.c.a(_helperConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): o_2 {
    val _shadowTablesMap: HashMap<kotlin.String, kotlin.String> = HashMap<kotlin.String, kotlin.String>(0)
    val _viewTables: HashMap<kotlin.String, Set<kotlin.String>> = HashMap<kotlin.String, Set<kotlin.String>>(0)
    return o_2(this, _shadowTablesMap, _viewTables, "Recorder", "Folder")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: b_2 = super.openHelper.B()
    try {
      super.beginTransaction()
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.i("DELETE FROM `Recorder`")
      _db.i("DELETE FROM `Folder`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, even if a delete fails; the returned cursor is closed at once.
      _db.C("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.O()) {
        // SQLite cannot VACUUM inside a transaction, so this runs after endTransaction.
        _db.i("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(RecorderDao::class.java, RecorderDaoImpl2.getRequiredConverters())
    _typeConvertersMap.put(FolderDao::class.java, FolderDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<out Any>> = HashSet<Class<out Any>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out Any>, Any>):
      List<t1.a_2> {
    val _autoMigrations: MutableList<t1.a_2> = mutableListOf()
    return _autoMigrations
  }

  public override fun recorderDao(): RecorderDao = _recorderDao.value

  public override fun folderDao(): FolderDao = _folderDao.value
}
