/*
 * Robolectric tests of the lock screen shown when the app returns from the background.
 * leaveAndComeBack sets the passcode and auto-lock settings, opens MainActivity, moves the process
 * lifecycle to stopped and returns the AuthActivity intent from the started ones, or null. The
 * tests build AuthActivity from that intent to check a wrong and a right passcode and the
 * biometric prompt, and that no lock appears without auto-lock or without a passcode.
 */
package com.syleto.recorder.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    private val app get() = App.instance
    /**
     * 700 ms of looper time per idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /**
     * Opens the main screen, sends the app to the background and returns the lock screen it
     * started, if any. Robolectric does not run the manifest's startup provider, so the process
     * lifecycle is not fed by the activities here: the test moves it the way they would.
     */
    private fun leaveAndComeBack(passcode: String?, autoLock: Boolean): Intent? {
        app.settings.passcode = passcode
        app.settings.isAutoLock = autoLock
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Cast so the test can set the process state directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Setting RESUMED first means the ON_STOP below is a real move out of the foreground.
        process.currentState = Lifecycle.State.RESUMED
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        idle()
        // Reads the app's started intents until one targets AuthActivity; intents before it are
        // used up, and if none matches the sequence ends at the first null and the result is null.
        return generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == AuthActivity::class.java.name }
    }

    @Test
    fun withAPasscodeAndAutoLockTheAppComesBackLockedAndOnlyTheRightPasscodeUnlocksIt() {
        // The !! fails the test if no lock screen was started.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, leaveAndComeBack("1234", true)!!).setup().get()
        auth.binding.etPassword.setText("9999")
        auth.binding.tvLogin.performClick()
        idle()
        val error = auth.supportFragmentManager.fragments.filterIsInstance<AppDialogFragment>().single()
        assertEquals(auth.getString(R.string.the_password_you_entered_is_incorrect_please_try_again), error.binding.tvMessage.text.toString())
        // Back with the error dialog up does not finish the lock screen.
        auth.onBackPressedDispatcher.onBackPressed()
        assertFalse(auth.isFinishing)

        auth.binding.etPassword.setText("1234")
        auth.binding.tvLogin.performClick()
        // The right passcode finishes the screen at once, without idling, and sets RESULT_OK.
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }

    @Test
    fun withFaceIdOnTheLockScreenOpensThePromptAndASuccessfulCheckUnlocks() {
        app.settings.isFaceID = true
        val auth = Robolectric.buildActivity(AuthActivity::class.java, leaveAndComeBack("1234", true)!!).setup().get()
        idle()
        // Robolectric's biometric shadow reports success for the prompt the lock screen opened.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(auth.isFinishing)
    }

    @Test
    fun noLockScreenWithoutAutoLockOrWithoutAPasscode() {
        assertEquals(null, leaveAndComeBack("1234", false))
        // An empty passcode counts as none.
        assertEquals(null, leaveAndComeBack("", true))
    }
}
