package app.callbacks

import android.database.sqlite.SQLiteOpenHelper
import androidx.databinding.l_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.room.k0_2
import com.facebook.internal.n0_2
import com.google.android.gms.internal.measurement.f4_2
import com.syleto.recorder.model.model.AppSharePrefs
import app.coroutine.DispatcherHolder
import app.parcel.AccountStore
import bundles.ParcelHelper
import extras.BundleExtras
import keys.ThreePartKey
import sqlite.SqliteConfig
import sqlite.SqliteHelper
import support.DatabaseRef
import java.io.File
import java.math.BigInteger

/**
 * The kinds of LazyValueProvider that build library objects this build does not contain
 * (DataStore files, Room statements, SQLite open helpers, packed keys). Nothing in the app creates
 * a LazyValueProvider of these kinds; they are kept apart so that the app's kinds compile.
 */
class LazyValueProviderLibraryKinds(
  val source: Any,
  val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> resolveFile()
    1 -> resolveScope()
    2 -> k0_2.`_access$createNewStatement`(source as k0_2)
    3 -> buildSqliteHelper(source as SqliteConfig)
    4 -> toBigInteger(source as ThreePartKey)
  else -> null
  }

  /**
   * Kind 0: produces the store's file and registers its path as active,
   * failing if another store already uses the same file.
   */
  private fun resolveFile(): Any {
    val file = (source as StoreController).fileProvider()
    val canonicalPath = file.absolutePath
    // The check and the add happen under one lock. Without it, two stores opening the same path at
    // once could both pass the check and both register.
    synchronized(StoreController.lock) {
      check(
        !StoreController.activeFiles.contains(canonicalPath),
      ) { "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
      StoreController.activeFiles.add(canonicalPath)
    }
    return file
  }

  private fun resolveScope(): Any {
    return f4_2.g(source as c1_2)
  }

  /** Builds the open helper, placing the database in the no-backup directory when requested. */
  private fun buildSqliteHelper(config: SqliteConfig): SQLiteOpenHelper {
    val helper: SQLiteOpenHelper
    val name = config.name
    // A null name skips the no-backup path. The helper then gets the null name, which
    // SQLiteOpenHelper treats as an in-memory database.
    if (name != null && config.useNoBackupDirectory) {
      val noBackupFilesDir = config.context.noBackupFilesDir
      val file = File(noBackupFilesDir, name)
      helper = SqliteHelper(config.context, file.absolutePath, DatabaseRef(null, 18), config.callback, config.helperFlag)
    } else {
      helper = SqliteHelper(config.context, config.name, DatabaseRef(null, 18), config.callback, config.helperFlag)
    }
    // The write-ahead logging setting is applied to both branches once the helper exists.
    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
    return helper
  }

  /** Packs the three parts into one number, 32 bits apart. */
  private fun toBigInteger(key: ThreePartKey): BigInteger =
    BigInteger.valueOf(key.first.toLong()).shiftLeft(32).or(BigInteger.valueOf(key.second.toLong())).shiftLeft(32)
      .or(BigInteger.valueOf(key.third.toLong()))

}
