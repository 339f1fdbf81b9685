/*
 * A Room migration from schema version 1 to 2 that adds a nullable flagPositions text column to
 * Recorder.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddFlagPositionsMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table 'Recorder' add column flagPositions text")
    }
}
