/*
 * Robolectric tests drive the main screen from a first open. The first test expects two daily
 * repeating alarms, at 9 and at 19 hours, and checks that the 19-hour alarm targets
 * Notification19h00Receiver. Calling that receiver by hand must then post one notification with
 * the evening title. The second test grants permissions, reads the main screen's single dynamic
 * shortcut and launches ComeBackActivity with it. ComeBackActivity must forward exactly once to
 * MainActivity, which then shows the voice recorder dialog on pager page 0. Both tests poll
 * through waitFor, which moves the main looper's clock and also gives background threads real
 * time.
 */
package com.syleto.recorder.model.broadcast

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RemindersAndShortcutTest {
    private val app get() = App.instance

    /**
     * Runs up to 50 rounds. Each round advances the main looper by 100 ms, checks the condition
     * and sleeps 50 ms so that work on other threads can finish. It returns the first non-null
     * value and fails after 5 s of looper time.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theMainScreenSchedulesTheDailyRemindersAndTheEveningOnePostsItsNotification() {
        app.settings.isFirstOpen = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val alarms = waitFor {
            // takeIf keeps this null until exactly two alarms exist, so waitFor goes on polling
            // while scheduling is still under way.
            shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.takeIf { it.size == 2 }
        }
        // Keys each alarm by its trigger hour in the default time zone. Two alarms at the same
        // hour would fall under one key, and the set check below would fail.
        val byHour = alarms.associateBy {
            Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY)
        }
        assertEquals(setOf(9, 19), byHour.keys)
        // Each alarm must repeat daily, and its first trigger must lie ahead of the current time.
        assertTrue(alarms.all { it.interval == AlarmManager.INTERVAL_DAY && it.triggerAtTime > System.currentTimeMillis() })

        // The intent wrapped in the 19-hour alarm's PendingIntent, which is what the alarm would
        // deliver.
        val evening = shadowOf(byHour.getValue(19).operation).savedIntent
        assertEquals(Notification19h00Receiver::class.java.name, evening.component!!.className)
        // The receiver is run directly with that intent instead of waiting for the alarm to fire.
        Notification19h00Receiver().onReceive(app, evening)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // singleOrNull stays null both when nothing is posted and when more than one notification
        // is, so a duplicate also makes this time out.
        val posted = waitFor { shadowOf(manager).allNotifications.singleOrNull() }
        assertEquals(Notification19h00Receiver.NOTIFICATION_CHANNEL_ID, posted.channelId)
        assertEquals(app.getString(R.string.notify_title_seven_p_m), shadowOf(posted).contentTitle)
    }

    @Test
    fun theShortcutOpensTheRecorder() {
        app.settings.isFirstOpen = true
        // The permissions are granted before the main screen is built, so it finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() requires the main screen's setup to have published exactly one dynamic
        // shortcut.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()
        // Copies the shortcut's intent and puts the shortcut id in as its data URI.
        val launch = Intent(shortcut.intent).setData(Uri.parse(shortcut.id))
        main.finish()

        val comeBack = Robolectric.buildActivity(ComeBackActivity::class.java, launch).setup().get()
        // nextStartedActivity removes and returns the first intent the come-back screen started.
        val forwarded = shadowOf(comeBack).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        // The come-back screen hands over once: no timer opens a second main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNull(shadowOf(comeBack).nextStartedActivity)
        // The main screen is built from the forwarded intent, so it sees whatever extras or data
        // the come-back screen passed on.
        val opened = Robolectric.buildActivity(MainActivity::class.java, forwarded).setup().get()
        // Collects fragments at every depth, because the dialog can sit in a child fragment
        // manager.
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        // Waits until exactly one VoiceRecorderDialogFragment exists anywhere in the tree.
        waitFor { all(opened.supportFragmentManager.fragments).filterIsInstance<VoiceRecorderDialogFragment>().singleOrNull() }
        // Opening from the shortcut must leave the pager on its first page.
        assertEquals(0, opened.binding.pager.currentItem)
    }
}
