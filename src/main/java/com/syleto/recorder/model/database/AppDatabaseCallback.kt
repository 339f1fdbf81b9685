package com.syleto.recorder.model.database

import androidx.room.y_2
import app.db.DefaultFolderSeeder
import x1.b_2

class AppDatabaseCallback : y_2() {
    /**
     * Called when the database is created for the first time. This is called after all the
     * tables are created.
     *
     * @param database The database.
     */
    override fun onCreate(database: b_2) {
        // Runs only for a newly created file, so a database upgraded from version 1 gets no seeded
        // folders here.
        DefaultFolderSeeder.migrate(database)
    }
}
