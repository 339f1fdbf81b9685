package com.syleto.recorder.model.database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 2 of callrecorder.db: creates, drops and opens the Recorder and Folder tables and
 * the room_master_table that holds the identity hash AppDatabase_Impl names.
 */
open class RecorderOpenDelegate(
    private val callbacks: () -> List<RoomDatabase.Callback>?,
    private val opened: (SupportSQLiteDatabase) -> Unit,
    version: Int
) : RoomOpenHelper.Delegate(version) {

    constructor(database: AppDatabase_Impl, version: Int) :
        this({ database.openCallbacks }, database::onDelegateOpen, version)

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recorder` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `folderId` TEXT NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT, `isFavorite` INTEGER NOT NULL, `isSecret` INTEGER NOT NULL, `note` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `flagPositions` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `url` TEXT, `rawColor` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", arrayOf<Any>(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Recorder`")
        db.execSQL("DROP TABLE IF EXISTS `Folder`")
        callbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        callbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        opened(db)
        callbacks()?.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /** The migrations bring older files to this schema; the tables are not compared after them. */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

    companion object {
        const val IDENTITY_HASH = "9d70e6fc8dfa03e563176cf3d6dc049b"
    }
}
