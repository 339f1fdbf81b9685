package com.syleto.recorder.model.database

import android.app.Application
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val folders = FolderRepository(db.FolderDao(), db.RecorderDao())
    private val recorders = RecorderRepository(db.RecorderDao())
    private val voice = listOf(CallType.VOICE)

    @After
    fun close() = db.close()

    @Test
    fun aNewDatabaseHoldsTheSeededFolders() = runBlocking {
        assertEquals(8, folders.getFolders().size)
    }

    @Test
    fun aSavedRecorderComesBackByIdFolderFavouriteAndNameThenGoesToTrash() = runBlocking {
        val folder = folders.getFolders().first()
        val memo = Recorder(name = "Morning memo", duration = 12, folderId = folder.id, type = CallType.VOICE,
            fileName = "memo.wav", isFavorite = true, isPremium = false)
        recorders.saveRecorder(memo)

        assertEquals("Morning memo", recorders.getRecorderById(memo.id).name)
        assertEquals(listOf(memo.id), recorders.getRecordersByFolderId(voice, folder.id).map { it.id })
        assertEquals(folder.name, recorders.getRecordersByFolderId(voice, folder.id).single().folderName)
        assertEquals(listOf(memo.id), recorders.getFavourites(voice).map { it.id })
        assertEquals(listOf(memo.id), recorders.searchRecorders("memo", voice).map { it.id })
        assertTrue(recorders.searchRecorders("evening", voice).isEmpty())
        assertTrue(recorders.getTrash().isEmpty())

        memo.deletedAt = Date()
        recorders.saveRecorder(memo)
        assertEquals(listOf(memo.id), recorders.getTrash().map { it.id })
        assertTrue(recorders.getRecorders(voice).none { it.id == memo.id })
    }
}
