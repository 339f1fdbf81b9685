/*
 * Robolectric tests of backup and restore on the sync screen, each starting from the premium,
 * signed-in screen that BackupTestSupport sets up. They add recordings and folders through the
 * app's repositories, press the backup or restore button and run the BackupService the press
 * started. They then poll until the stored latest backup time moves or a message dialog appears.
 * The checks cover how many backup files the Drive folder keeps, what a restore brings back, and
 * when the main screen starts an automatic backup.
 */
package com.syleto.recorder.ui.setting.activity

import com.syleto.recorder.model.service.BackupService
import com.syleto.recorder.model.service.BackupType
import com.syleto.recorder.ui.main.activity.MainActivity
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import app.util.KeyboardUtils.Companion.getImagesPath
import com.syleto.recorder.model.database.entity.Folder
import org.junit.Assert.assertNotNull
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupBranchesTest : BackupTestSupport() {
    @Test
    fun backingUpThreeTimesKeepsTheNewestTwo() {
        val screen = signedInScreen()
        record("memo")
        // Each run waits until latestBackupTime passes the value read before the click, so three
        // loops mean three finished backups.
        repeat(3) {
            val time = prefs.latestBackupTime
            runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > time }
        }
        // Removing older backup files can lag behind the time update, so this waits up to 20 × 100
        // ms for the count to drop.
        repeat(20) { if (backupsOnDrive().size > 2) Thread.sleep(100) }
        assertEquals(2, backupsOnDrive().size)
    }

    @Test
    fun aBackupDoesNotBringBackARecordingDeletedSinceThePrevious() {
        val screen = signedInScreen()
        record("kept"); val gone = record("gone")
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > 0 }
        // Deleted between the two backups; the second backup must not bring the recording back, so
        // only "kept" may remain.
        runBlocking { recorders.deleteRecorder(gone) }
        val time = prefs.latestBackupTime
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > time }
        assertEquals(listOf("kept"), voiceRecorders().map { it.name })
    }

    @Test
    fun restoreShowsNothingToRestoreThenMergesWithoutDuplicatesAndKeepsCoversLinked() {
        val screen = signedInScreen()
        // With no backup made yet, a restore must report that there is nothing to restore and
        // clear the syncing flag.
        runService(screen, R.id.llRestoreButton) { shownMessage(screen) != null }
        assertEquals(app.getString(R.string.nothing_to_restore), shownMessage(screen))
        assertFalse(screen.viewModel.isSyncing.get())

        // A real file under the images path, so the folder's coverImage points at something that
        // exists.
        val cover = File(app.getImagesPath(), "sea.png").apply { parentFile!!.mkdirs(); writeText("cover") }
        runBlocking { folders.saveFolder(Folder(name = "Sea", coverImage = cover.absolutePath)) }
        // Counted after the new folder is saved; it is compared after two restores to show that
        // nothing was duplicated.
        val folderCount = runBlocking { folders.getFolders().size }
        record("one"); record("two")
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > 0 }
        val restored = app.getString(R.string.your_data_restore_successfully)
        // Null until the cover has been uploaded and linked; two restores must still end with a
        // link.
        fun seaUrl() = runBlocking { folders.getFolderByName("Sea")?.url }
        runService(screen, R.id.llRestoreButton) { shownMessage(screen) == restored && seaUrl() != null }
        // The backup predates the cover's upload: a second restore puts its empty link back, then relinks the cover.
        runService(screen, R.id.llRestoreButton) { messages(screen).count { it == restored } == 2 && seaUrl() != null }

        // After a backup and two restores, exactly the two recordings exist.
        assertEquals(2, voiceRecorders().size)
        assertEquals(folderCount, runBlocking { folders.getFolders().size })
        assertNotNull(seaUrl())
    }

    @Test
    fun theMainScreenStartsAnAutoBackupOnlyWhenOneIsDue() {
        signedInScreen()
        // Drains every started-service intent and keeps only those aimed at BackupService.
        fun backupsStarted() = generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == BackupService::class.java.name }.toList()
        // Throws away services already started during sign-in, so the next read only sees what the
        // new main screen starts.
        backupsStarted()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // With no backup time stored, a new main screen starts exactly one backup, in BACKUP mode.
        assertEquals(listOf(BackupType.BACKUP), backupsStarted().map { it.getSerializableExtra("SYNC_MODE") })

        // A backup time of now means no backup is due, so a second main screen must start none.
        prefs.latestBackupTime = System.currentTimeMillis()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertTrue(backupsStarted().isEmpty())
    }
}
