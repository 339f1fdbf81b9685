/*
 * A Room database that exposes the `Recorder` and `Folder` DAOs. `getDatabase` opens
 * `callrecorder.db` in TRUNCATE journal mode and upgrades version 1 files with `MIGRATION_1_TO_2`.
 * It also registers a callback that seeds default folders when the file is first created.
 */
package com.syleto.recorder.model.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.Migrations
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.RecorderDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun RecorderDao(): RecorderDao
    abstract fun FolderDao(): FolderDao

    companion object {
        const val DATABASE_NAME = "callrecorder.db"
        const val DATABASE_VERSION = 2

        /**
         * Every call builds a new instance, and nothing here caches it.
         */
        fun getDatabase(app: Context): AppDatabase {
            return Room.databaseBuilder(
                app,
                AppDatabase::class.java, DATABASE_NAME
            ).addCallback(AppDatabaseCallback())
                .addMigrations(Migrations.MIGRATION_1_TO_2)
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build()
        }
    }
}
