/*
 * A Room database over the backup file `callrecorder-backup.db`. `getDatabase` deletes any local
 * copy in the databases directory. It then has Room prepopulate a fresh copy from the same-named
 * file in the download path, upgrading it with `MIGRATION_1_TO_2` if it is at version 1. Because
 * of the delete, every call re-imports the current downloaded file.
 */
package com.syleto.recorder.model.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.Helpers
import app.db.Migrations
import app.util.KeyboardUtils.Companion.getDatabasesPath
import app.util.KeyboardUtils.Companion.getDownloadPath
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.RecorderDao
import java.io.File

abstract class BackupDatabase : RoomDatabase() {
    abstract fun folderDao(): FolderDao
    abstract fun recorderDao(): RecorderDao

    companion object {
        const val DATABASE_VERSION = 2
        const val DATABASE_NAME = "callrecorder-backup.db"

        fun getDatabase(app: Context): BackupDatabase {
            val backupDb =
                File(Helpers.concat2(app.getDatabasesPath(), DATABASE_NAME))
            // Room copies the `createFromFile` source only when no database file exists yet, so
            // deleting here forces a fresh copy; the returned boolean is ignored when nothing was
            // there.
            backupDb.delete()
            val builder = Room.databaseBuilder(
                app,
                BackupDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(
                    Migrations.MIGRATION_1_TO_2
                )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromFile(
                    File(
                        Helpers.concat2(
                            app.getDownloadPath(),
                            DATABASE_NAME
                        )
                    )
                )
            // The result is a new instance each call; nothing here holds or closes earlier ones.
            return builder.build()
        }
    }
}
