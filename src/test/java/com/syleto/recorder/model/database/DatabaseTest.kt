/*
 * Tests the app's Room database through FolderRepository and RecorderRepository, using a plain
 * Application. One test checks the seeded folders. Another runs a recorder through save, lookups
 * by id, folder, favourite and name search, and then into the trash by setting deletedAt. The last
 * writes a version-1 database file with raw SQL and expects the recording to survive the upgrade.
 * Each test object takes its database in a field initializer and closes it in close().
 */
package com.syleto.recorder.model.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.CallType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh database here and
     * close() releases it afterwards.
     */
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val folders = FolderRepository(db.FolderDao(), db.RecorderDao())
    private val recorders = RecorderRepository(db.RecorderDao())
    /**
     * The type filter passed to every type-filtered query below.
     */
    private val voice = listOf(CallType.VOICE)

    @After
    fun close() = db.close()

    @Test
    fun aNewDatabaseHoldsTheSeededFolders() = runBlocking {
        // A new database already holds 8 folders.
        assertEquals(8, folders.getFolders().size)
    }

    @Test
    fun aSavedRecorderComesBackByIdFolderFavouriteAndNameThenGoesToTrash() = runBlocking {
        val folder = folders.getFolders().first()
        val memo = Recorder(name = "Morning memo", duration = 12, folderId = folder.id, type = CallType.VOICE,
            fileName = "memo.wav", isFavorite = true, isPremium = false)
        // saveRecorder is used both to insert this row and, further down, to update it.
        recorders.saveRecorder(memo)

        assertEquals("Morning memo", recorders.getRecorderById(memo.id).name)
        assertEquals(listOf(memo.id), recorders.getRecordersByFolderId(voice, folder.id).map { it.id })
        // folderName is not set on the entity, so it must come back from the query joined with the
        // folder.
        assertEquals(folder.name, recorders.getRecordersByFolderId(voice, folder.id).single().folderName)
        assertEquals(listOf(memo.id), recorders.getFavourites(voice).map { it.id })
        // "memo" matches the name "Morning memo" and "evening" matches nothing, so search works on
        // the name.
        assertEquals(listOf(memo.id), recorders.searchRecorders("memo", voice).map { it.id })
        assertTrue(recorders.searchRecorders("evening", voice).isEmpty())
        assertTrue(recorders.getTrash().isEmpty())

        // Setting deletedAt and saving again moves the row into getTrash and out of getRecorders,
        // while the row stays stored.
        memo.deletedAt = Date()
        recorders.saveRecorder(memo)
        assertEquals(listOf(memo.id), recorders.getTrash().map { it.id })
        assertTrue(recorders.getRecorders(voice).none { it.id == memo.id })
    }

    @Test
    fun aVersion1FileIsUpgradedAndKeepsItsRecordings() = runBlocking {
        val id = UUID.randomUUID()
        val app = RuntimeEnvironment.getApplication()
        // Writes the file with the platform API at the path AppDatabase.DATABASE_NAME gives. The
        // repository's first query below then reads this file.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(AppDatabase.DATABASE_NAME), null).use {
            // Hand-written version-1 schema: dates are stored as TEXT and there is no
            // flagPositions column.
            it.execSQL("CREATE TABLE `Recorder` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `folderId` TEXT NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT, `isFavorite` INTEGER NOT NULL, `isSecret` INTEGER NOT NULL, `note` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE `Folder` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `url` TEXT, `rawColor` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
            // One row whose id is bound. Its folder id is random and matches no Folder row.
            it.execSQL("INSERT INTO Recorder VALUES (?, 'Old memo', 5, ?, 'VOICE', 'old.wav', NULL, 0, 0, '', 0, '2026-01-02 10:00:00', '2026-01-02 10:00:00', NULL)",
                arrayOf(id.toString(), UUID.randomUUID().toString()))
            // Setting user_version to 1 makes Room treat the file as old and run its migration on
            // open.
            it.version = 1
        }

        // The old row must still be readable by id after the upgrade.
        assertEquals("Old memo", recorders.getRecorderById(id).name)
    }
}
