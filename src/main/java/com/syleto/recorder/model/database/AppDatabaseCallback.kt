package com.syleto.recorder.model.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.DefaultFolderSeeder

class AppDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Called when the database is created for the first time. This is called after all the
     * tables are created.
     *
     * @param database The database.
     */
    override fun onCreate(database: SupportSQLiteDatabase) {
        // Runs only for a newly created file, so a database upgraded from version 1 gets no seeded
        // folders here.
        DefaultFolderSeeder.migrate(database)
    }
}
