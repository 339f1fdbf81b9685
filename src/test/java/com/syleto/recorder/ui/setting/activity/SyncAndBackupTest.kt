/*
 * Drives the settings screen's sign-in, backup and restore controls through helpers inherited from
 * BackupTestSupport, then checks the preferences, the view text, the backup list on Drive and the
 * repositories. Each test starts from signedInScreen(). Each runService call passes the button
 * that starts the work and a condition on the stored state that the test needs before it reads any
 * results. Restoring depends on the order of steps: a backup must come first, and the restore and
 * a second backup must follow before deleted data can be brought back.
 */
package com.syleto.recorder.ui.setting.activity

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.syleto.recorder.model.database.entity.Folder
import app.util.KeyboardUtils.Companion.getImagesPath
import com.syleto.recorder.model.extension.getRecorderDir
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
/** Sync and backup from the settings page's backup row: sign in, back up to the Drive folder, restore. */
class SyncAndBackupTest : BackupTestSupport() {
    /**
     * Signing in turns on both isSyncBackup and isAutoBackup, and each switch then clears one of
     * them. Logging out goes through the menu opened from the account name.
     */
    @Test
    fun signInShowsTheAccountTurnsSyncOnAndLogOutForgetsIt() {
        val screen = signedInScreen()
        assertEquals("user@example.com", screen.binding.tvAccountName.text.toString())
        assertTrue(prefs.isSyncBackup && prefs.isAutoBackup)

        screen.binding.switchAutoBackup.performClick()
        assertFalse(prefs.isAutoBackup)
        // Here switchWifiOnly is the switch tied to isSyncBackup.
        screen.binding.switchWifiOnly.performClick()
        assertFalse(prefs.isSyncBackup)

        // idle() lets the account menu show before clickMenuItem looks for the logout item.
        screen.binding.tvAccountName.performClick()
        idle()
        clickMenuItem(R.id.logout)
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        assertEquals("", screen.binding.tvAccountName.text.toString())
        // Once the account is gone, the backup row is no longer shown.
        assertFalse(screen.findViewById<View>(R.id.llBackupButton)!!.isShown)
    }

    /**
     * Two recordings and a single backup leave exactly one database file on Drive.
     * latestBackupTime > 0 holds once the first backup has stamped its time.
     */
    @Test
    fun backUpPutsTheDatabaseInTheDriveFolderAndShowsTheTime() {
        val screen = signedInScreen()
        record("first"); record("second")
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > 0 }

        val backups = backupsOnDrive()
        assertEquals(1, backups.size)
        assertTrue(backups[0].startsWith("callrecorder.db_"))
        assertTrue(screen.binding.tvLastBackup.text.isNotEmpty())
        // isSyncing back at false shows that the service has finished, and not only that the time
        // stamp was written.
        assertFalse(screen.viewModel.isSyncing.get())
        assertEquals(app.getString(R.string.your_data_backup_successfully), shownMessage(screen))
    }

    @Test
    fun restoreBringsADeletedRecordingBackWithItsFileAndAFolderCover() {
        val screen = signedInScreen()
        // mkdirs is called because the images folder need not exist yet in a fresh test file
        // system.
        val cover = File(app.getImagesPath(), "trip.png").apply { parentFile!!.mkdirs(); writeText("cover") }
        runBlocking { folders.saveFolder(Folder(name = "Trips", coverImage = cover.absolutePath)) }
        val kept = record("kept"); val lost = record("lost")
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > 0 }
        // A restore syncs the audio files and covers to Drive; the next backup then carries their Drive ids.
        runService(screen, R.id.llRestoreButton) {
            runBlocking { recorders.getRecorderById(lost.id).url != null && folders.getFolderByName("Trips")?.url != null }
        }
        // Waiting for a time later than the saved one makes the test see the second backup, which
        // carries the Drive ids, and not the first.
        val time = prefs.latestBackupTime
        runService(screen, R.id.llBackupButton) { prefs.latestBackupTime > time }

        val lostFile = File(app.getRecorderDir(), lost.fileName)
        // The row, its audio file and the cover are all removed, so the restore has to bring back
        // all three.
        runBlocking { recorders.deleteRecorder(lost) }
        lostFile.delete(); cover.delete()
        runService(screen, R.id.llRestoreButton) { voiceRecorders().size == 2 && lostFile.exists() && cover.exists() }

        assertEquals(setOf(kept.id, lost.id), voiceRecorders().map { it.id }.toSet())
        // The restored file holds the content that record("lost") wrote.
        assertEquals("audio lost", lostFile.readText())
        assertEquals("cover", cover.readText())
        assertEquals(app.getString(R.string.your_data_restore_successfully), shownMessage(screen))
    }
}
