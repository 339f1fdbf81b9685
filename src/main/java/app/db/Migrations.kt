/*
 * Exposes the version 1 to 2 migration as a static field for Java callers.
 */
package app.db

import androidx.room.migration.Migration

object Migrations {
    @JvmField
    var MIGRATION_1_TO_2: Migration = AddFlagPositionsMigration()
}
