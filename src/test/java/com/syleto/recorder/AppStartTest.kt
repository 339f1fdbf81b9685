package com.syleto.recorder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app from its launcher intent, as a launcher would, prints the activity in front and saves a
 * picture of its screen to target/launcher-screen.png (the README's start command runs this test alone).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentStartsTheAppAndShowsItsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertNotNull(app.adManager)
        assertNotNull(app.eventTracker)
        assertNotNull(app.gson)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val component = launch.component!!
        val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The launcher screen hands over at once (first run: to the privacy screen); follow it to the screen in front.
        val next: Intent? = shadowOf(activity).nextStartedActivity
        val front = if (next == null) activity else
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("Activity in front: ${front.javaClass.name}")
        assertEquals("com.syleto.recorder.ui.main.activity.PrivacyActivity", front.javaClass.name)
        val root = front.window.decorView
        assertTrue(root.width > 0 && root.height > 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launcher-screen.png").apply { parentFile?.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${png.absolutePath}")
    }
}
