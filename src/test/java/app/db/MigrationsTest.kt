/*
 * Runs MIGRATION_1_TO_2 on a hand-built version 1 Recorder table and checks that the existing row
 * keeps its name and gains a null flagPositions.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A plain Application keeps the app's own startup out of this database test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationsTest {
    @Test
    fun version1RecorderTableGainsFlagPositionsAndKeepsItsRows() {
        // A null name makes an in-memory database, so each run starts empty.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE Recorder (id TEXT NOT NULL PRIMARY KEY, name TEXT)")
                }

                // This is never called, because the new database is created at its own version 1.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        db.execSQL("INSERT INTO Recorder (id, name) VALUES (?, ?)", arrayOf("r1", "Memo"))

        // The migration runs directly on the raw database, with no Room around it.
        Migrations.MIGRATION_1_TO_2.migrate(db)

        db.query("SELECT name, flagPositions FROM Recorder WHERE id = ?", arrayOf("r1")).use {
            it.moveToFirst()
            assertEquals("Memo", it.getString(0))
            assertNull(it.getString(1))
        }
    }
}
