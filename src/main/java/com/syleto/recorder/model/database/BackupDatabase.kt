package com.syleto.recorder.model.database

import android.content.Context
import androidx.room.RoomDatabase
import app.core.Helpers
import app.db.Migrations
import app.util.KeyboardUtils
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.RecorderDao
import java.io.File

/**
 * Database opened from a backup file named callrecorder-backup.db.
 */
abstract class BackupDatabase : RoomDatabase() {
    abstract fun folderDao(): FolderDao
    abstract fun recorderDao(): RecorderDao

    companion object {
        const val DATABASE_VERSION = 2
        const val DATABASE_NAME = "callrecorder-backup.db"

        fun getDatabase(app: Context): BackupDatabase {
            val backupDb =
                File(Helpers.concat2(KeyboardUtils.getDatabasesPath(app), DATABASE_NAME))
            // Removing the old copy makes createFromFile copy the file from the download path
            // again on every call.
            backupDb.delete()
            val builder = f3_2.a(
                app,
                BackupDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(
                    Migrations.MIGRATION_1_TO_2
                )
                .apply { k = 2 }
                .createFromFile(
                    File(
                        Helpers.concat2(
                            KeyboardUtils.getDownloadPath(app),
                            DATABASE_NAME
                        )
                    )
                )
            return builder.build()
        }
    }
}
