/*
 * Robolectric test of the rating request after saving recordings. recordAndSave drives the Record
 * tab through start, stop and the edit dialog's save, and deliver() hands every service intent the
 * app started to one RecordingService controller, since Robolectric does not run started services
 * on its own. The save counter in settings decides when a RatingDialogFragment appears: starting
 * from 2, the third save asks and the fourth does not.
 */
package com.syleto.recorder.ui.main.fragment

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.syleto.recorder.App
import com.syleto.recorder.model.model.setValueShowShowcases
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val app get() = App.instance
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    /**
     * One controller for the whole test, created on the first delivered intent and reused so later
     * commands reach the same service.
     */
    private var service: ServiceController<RecordingService>? = null
    /**
     * Flattens fragments together with all their children.
     */
    private fun all(root: List<Fragment>): List<Fragment> = root.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    private inline fun <reified T : Fragment> find(main: MainActivity): T? = all(main.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /**
     * Loops until no started service intent is left, starting each command with start id 1 and
     * idling after it so work the service posts runs.
     */
    private fun deliver() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val s = service ?: Robolectric.buildService(RecordingService::class.java, intent).create().also { service = it }
            s.withIntent(intent).startCommand(0, 1)
            idle()
        }
    }

    /** Records a short memo from the Record tab and saves it; returns the rating dialog if one shows. */
    private fun recordAndSave(main: MainActivity): RatingDialogFragment? {
        find<VoiceTabFragment>(main)!!.binding.ivStart.performClick(); idle(); deliver()
        val recorder = find<VoiceRecorderDialogFragment>(main)!!
        // Sleeping lets real time pass on top of the looper's clock, so the memo has some length
        // before it is stopped.
        Thread.sleep(600); idle()
        recorder.binding.ivStop.performClick(); idle(); deliver()
        val edit = find<EditRecorderDialogFragment>(main)!!
        edit.binding.nameInput.setText("Memo")
        // Clicking titleText saves the memo from the edit dialog.
        edit.binding.titleText.performClick(); idle(); deliver()
        Thread.sleep(300); idle()
        return find<RatingDialogFragment>(main)
    }

    @Test
    fun theThirdSaveAsksForARatingWhoseFeedbackSendsAMailAndTheFourthDoesNot() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Two saves already counted, so the next save is the third.
        app.settings.timeSaveRecordSucceed = 2
        // The "recording is complete" hint was seen before (its endless shake never idles under Robolectric).
        app.settings.setValueShowShowcases(0)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        idle()
        val rating = recordAndSave(main)!!
        // The save moves the counter from 2 to 3.
        assertEquals(3, app.settings.timeSaveRecordSucceed)
        rating.binding.llFeedback.performClick(); idle()
        val chooser = shadowOf(main).nextStartedActivity
        // Feedback opens a chooser wrapping a SENDTO intent with a mailto address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // After the feedback click canShowComeBack is false and the dialog is gone.
        assertFalse(app.canShowComeBack)
        assertNull(find<RatingDialogFragment>(main))

        // The fourth save, counter 3 to 4, shows no rating.
        assertNull(recordAndSave(main))
        assertEquals(4, app.settings.timeSaveRecordSucceed)

        // A rating dialog kept through a configuration change still closes from its rows.
        app.settings.timeSaveRecordSucceed = 2
        // Counter put back to 2, so this save is a third again and must show the dialog.
        recordAndSave(main)!!
        val again = controller.recreate().get()
        idle()
        // llSatisfy on the restored dialog closes it.
        find<RatingDialogFragment>(again)!!.binding.llSatisfy.performClick(); idle()
        assertNull(find<RatingDialogFragment>(again))
    }
}
