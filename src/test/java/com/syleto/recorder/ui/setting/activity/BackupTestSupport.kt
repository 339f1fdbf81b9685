/*
 * Base class whose helpers the backup tests call in order. signedInScreen comes first: it buys
 * premium, opens the sync screen from the settings row and signs in. After that, record adds
 * recordings, runService presses a button and runs the BackupService that was started, and the
 * query helpers read the results. For each test, the rule and the Before/After hooks point the
 * recorder.drive.dir property at a fresh temporary folder, then clear it and reset the billing
 * test store. The repository and preference members are getters, so every use fetches again from
 * the app's generated component or builds a new PreferencesSettings.
 */
package com.syleto.recorder.ui.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppComponent
import com.android.billingclient.api.BillingClient
import databinding.SettingFragmentBinding
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.service.BackupService
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.model.service.DriveServiceFactory
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import java.io.File
import java.time.Duration

/** The backup tests' shared steps: a temp Drive folder, a signed-in backup screen, a service run. */
abstract class BackupTestSupport {
    @get:Rule
    val drive = TemporaryFolder()
    val app get() = App.instance
    /**
     * Taken from the generated component's provider on every access; the cast fails if the
     * provider gives another type.
     */
    val recorders get() = (app.generatedComponent() as AppComponent).recorderRepositoryProvider.get() as RecorderRepository
    val folders get() = (app.generatedComponent() as AppComponent).folderRepositoryProvider.get() as FolderRepository
    /**
     * A new instance on every read, so values come from what is stored, not from an object kept
     * between calls.
     */
    val prefs get() = PreferencesSettings(app)

    /**
     * Runs before each test, so every test gets its own temporary folder path in the property.
     */
    @Before
    fun useTempDrive() { System.setProperty("recorder.drive.dir", drive.root.path) }

    @After
    fun dropTempDrive() { System.clearProperty("recorder.drive.dir"); BillingClient.resetTestStore() }

    /**
     * Advances the main looper by 100 ms, less than the other test classes use, because callers
     * loop over it.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A premium user taps the settings page's backup row, then signs in on the screen it opens. */
    fun signedInScreen(): SyncAndBackupActivity {
        // Completed before the main screen is built; the loop below then idles up to 20 times
        // until the app reports premium.
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { if (!app.isPremiumUser()) idle() }
        main.binding.bottomBar.listener!!.onItemClick(main.binding.bottomBar.data.last())
        idle()
        // Drains every activity main started, so the next read is the intent from the backup row.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val page = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding as SettingFragmentBinding
        page.itemBackupToCloud.binding.root.performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(SyncAndBackupActivity::class.java, opened).setup().get()
        // Before sign-in the backup button must be hidden, and it must be shown afterwards; this
        // checks that sign-in changes the screen.
        assertFalse(screen.findViewById<View>(R.id.llBackupButton)!!.isShown)
        screen.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // Answers the sign-in request with RESULT_OK and an account-name extra, as the sign-in
        // activity would on success.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "user@example.com"))
        idle()
        assertTrue(screen.findViewById<View>(R.id.llBackupButton)!!.isShown)
        return screen
    }

    /** Clicks a button of the screen, runs the BackupService it starts and waits for [done]. */
    fun runService(screen: SyncAndBackupActivity, button: Int, done: () -> Boolean) {
        screen.findViewById<View>(button)!!.performClick()
        // The click must have started a service; its intent is handed to Robolectric's service
        // controller.
        val intent = shadowOf(app).nextStartedService
        // create() then startCommand with flags 0 and start id 1; the service's work can outlast
        // this call, hence the polling below.
        Robolectric.buildService(BackupService::class.java, intent).create().startCommand(0, 1)
        // Up to 100 rounds of idle plus a 50 ms sleep, stopping once done() holds. It does not
        // fail by itself if done() never holds; the caller's assertions do. Five more rounds then
        // let trailing work settle.
        repeat(100) { if (!done()) { idle(); Thread.sleep(50) } }
        repeat(5) { idle(); Thread.sleep(50) }
    }

    fun record(name: String): Recorder = runBlocking {
        // Writes a small text file named after the recording under the recorder directory, so the
        // entry has a file on disk.
        val file = File(app.getRecorderDir(), "$name.m4a").apply { parentFile!!.mkdirs(); writeText("audio $name") }
        // Saved as a non-premium VOICE recording, the type voiceRecorders reads back.
        Recorder(name = name, fileName = file.name, type = CallType.VOICE, isPremium = false).also { recorders.saveRecorder(it) }
    }

    fun backupsOnDrive(): List<String> {
        // Needs a signed-in account; both !! throw if there is none or no helper is made.
        val helper = DriveServiceFactory.create(app, GoogleSignIn.getLastSignedInAccount(app)!!)!!
        // A missing folder means no backup exists yet, so the result is an empty list.
        val folder = helper.getFolder("Recorder Databases").result ?: return emptyList()
        return helper.queryFiles(folder.id).result.files.map { it.name }
    }

    /**
     * The message argument of each AppDialogFragment, in the fragment manager's order;
     * shownMessage takes the last one.
     */
    fun messages(screen: SyncAndBackupActivity): List<String?> =
        screen.supportFragmentManager.fragments.filterIsInstance<AppDialogFragment>().map { it.arguments?.getString("message") }

    fun shownMessage(screen: SyncAndBackupActivity): String? = messages(screen).lastOrNull()

    /** Taps the item of the popup menu shown last, as a user does. */
    fun clickMenuItem(itemId: Int) {
        // Reads the private mViews list of WindowManagerGlobal through reflection, to reach the
        // views of every window, popups included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun find(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The last window is taken to be the popup shown last; the search goes depth first and
        // returns its first ListView.
        val list = find(views.last() as View)!!
        // first() throws NoSuchElementException if no item has the given id.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    /**
     * Only VOICE recordings are read.
     */
    fun voiceRecorders() = runBlocking { recorders.getRecorders(listOf(CallType.VOICE)) }
}
