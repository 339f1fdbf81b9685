/*
 * Robolectric tests of the password settings reached from the settings tab. They cover creating
 * and changing the passcode on the PIN pad, turning auto lock off only after the passcode is
 * typed, the biometric row and its prompt, and the separate password of the secret folder. A
 * premium purchase is completed before the main screen is built, because the password row is
 * premium. Each screen is built from the intent the one before it started, so the chain from the
 * main screen to the password screen to the PIN pad follows real navigation. The billing test
 * store is reset after each test.
 */
package com.syleto.recorder.ui.setting.activity

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.main.activity.AuthActivity
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.syleto.recorder.ui.setting.fragment.RequiredPasswordDialog
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.voicerecoder.syleto.R
import databinding.SettingFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    private val app get() = App.instance
    /**
     * Advances the main looper by 300 ms of simulated time so posted clicks and dialogs run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @After
    fun reset() = BillingClient.resetTestStore()

    /** Main screen, settings tab; the password row is a premium row, so the test buys premium first. */
    private fun openSettings(): Pair<MainActivity, SettingFragmentBinding> {
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls up to 20 times until the app reports premium.
        repeat(20) { if (!app.isPremiumUser()) idle() }
        main.binding.bottomBar.let { it.listener!!.onItemClick(it.data.last()) }
        idle()
        val setting = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        return main to setting.binding as SettingFragmentBinding
    }

    private fun openPasswordScreen(): ActivityController<PasswordActivity> {
        val (main, rows) = openSettings()
        // The click goes to the row's first child view; the password screen is then built from the
        // intent it started.
        rows.itemPassword.getChildAt(0).performClick()
        idle()
        return Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Starts the PIN pad the row opened and types each PIN in turn. */
    private fun pinPad(from: Activity, vararg pins: String): InputPasscodeActivity {
        // Built from the intent `from` started last; nothing started makes the build fail.
        val pad = Robolectric.buildActivity(InputPasscodeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val b = pad.binding
        val keys = listOf(b.key0, b.key1, b.key2, b.key3, b.key4, b.key5, b.key6, b.key7, b.key8, b.key9)
        // Each character picks a key by its distance from '0', so "1234" clicks key1 to key4 in
        // order.
        for (pin in pins) pin.forEach { keys[it - '0'].performClick() }
        idle()
        return pad
    }

    @Test
    fun thePasswordRowCreatesAndChangesThePasscodeOnThePinPadAndTurnsAutoLockOn() {
        val screen = openPasswordScreen()
        val password = screen.get()
        // Without a passcode the first row offers to create one and the second row is hidden.
        assertEquals(password.getString(R.string.create_a_master_password), password.binding.summaryText.text)
        assertEquals(View.GONE, password.binding.secondRow.visibility)

        password.binding.firstRow.performClick()
        // Creating a passcode means typing the same PIN twice; the pad then finishes and the PIN
        // is stored.
        assertTrue(pinPad(password, "1234", "1234").isFinishing)
        assertEquals("1234", app.settings.passcode)
        // Pausing and resuming makes the screen show its summary and second row again for the
        // stored passcode.
        screen.pause().resume()
        assertEquals(password.getString(R.string.change_master_password), password.binding.summaryText.text)
        assertEquals(View.VISIBLE, password.binding.secondRow.visibility)

        password.binding.firstRow.performClick()
        // Changing it means the old PIN, then the new one twice.
        assertTrue(pinPad(password, "1234", "5678", "5678").isFinishing)
        assertEquals("5678", app.settings.passcode)

        // Auto lock turns on only through this switch click.
        password.binding.switchOne.performClick()
        assertTrue(app.settings.isAutoLock)
    }

    @Test
    fun aWrongConfirmOrOldPinIsRefusedAndAutoLockGoesOffOnlyWithThePasscode() {
        val screen = openPasswordScreen()
        val password = screen.get()
        password.binding.firstRow.performClick()
        // A confirmation that does not match keeps the pad open, shows the error and stores
        // nothing.
        val pad = pinPad(password, "1234", "4321")
        assertFalse(pad.isFinishing)
        assertEquals(View.VISIBLE, pad.binding.tvError.visibility)
        assertTrue(app.settings.passcode.isNullOrEmpty())
        // Cancel drops the first entry: the pad asks for a new passcode again.
        pad.binding.tvCancel.performClick()
        assertEquals(pad.getString(R.string.create_your_passcode), pad.binding.tvTitle.text)

        // Set directly; the pause and resume below let the screen pick them up.
        app.settings.passcode = "1234"
        app.settings.isAutoLock = true
        screen.pause().resume()
        password.binding.firstRow.performClick()
        // The old PIN 1111 does not match, so the pad stays open and the passcode is unchanged.
        val change = pinPad(password, "1111", "5678", "5678")
        assertFalse(change.isFinishing)
        assertEquals("1234", app.settings.passcode)

        // Turning auto lock off first opens a RequiredPasswordDialog asking for the passcode.
        password.binding.switchOne.performClick()
        idle()
        var ask = password.supportFragmentManager.fragments.filterIsInstance<RequiredPasswordDialog>().single()
        ask.binding.etPassword.setText("9999")
        ask.binding.tvConfirm.performClick()
        idle()
        // A wrong passcode shows a message dialog and leaves auto lock on.
        assertTrue(password.supportFragmentManager.fragments.any { it is AppDialogFragment })
        assertTrue(app.settings.isAutoLock)
        // Cancelling must leave both the switch and the preference on.
        ask.binding.tvCancel.performClick()
        idle()
        assertTrue(password.binding.switchOne.isChecked)
        assertTrue(app.settings.isAutoLock)

        password.binding.switchOne.performClick()
        idle()
        ask = password.supportFragmentManager.fragments.filterIsInstance<RequiredPasswordDialog>().single()
        ask.binding.etPassword.setText("1234")
        ask.binding.tvConfirm.performClick()
        idle()
        // Only the right passcode turns off both the preference and the switch.
        assertFalse(app.settings.isAutoLock)
        assertFalse(password.binding.switchOne.isChecked)
    }

    @Test
    fun theFaceIdRowShowsOnlyWhenBiometricsCanAuthenticateAndItsSwitchGoesThroughThePrompt() {
        app.settings.passcode = "1234"
        val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // The shadow reports that biometrics cannot authenticate, so the face ID row must not be
        // visible.
        biometrics.setCanAuthenticate(false)
        val bare = openPasswordScreen().get()
        // Accepts either GONE or INVISIBLE.
        assertTrue(bare.binding.thirdRow.visibility != View.VISIBLE)

        biometrics.setCanAuthenticate(true)
        // A new screen, built without an intent after biometrics are allowed, must show the row.
        val password = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, password.binding.thirdRow.visibility)
        password.binding.switchTwo.performClick()
        idle()
        // Completes the current prompt session successfully; only then are isFaceID and the switch
        // expected to be on.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(app.settings.isFaceID)
        assertTrue(password.binding.switchTwo.isChecked)
    }

    @Test
    fun theSecretFolderOpensOnlyWithItsOwnPassword() {
        val (main, rows) = openSettings()
        rows.itemPassword.getChildAt(0).performClick()
        idle()
        val password = Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The fourth row opens the secret password dialog, and saving stores the password typed in
        // both fields.
        password.binding.fourthRow.performClick()
        idle()
        val dialog = password.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()
        dialog.binding.etNewPassword.setText("secret")
        dialog.binding.etConfirmPassword.setText("secret")
        dialog.binding.tvSave.performClick()
        idle()
        assertEquals("secret", app.settings.passSecret)

        // A passcode that differs from the secret password, so the auth screen can be shown to
        // refuse it.
        app.settings.passcode = "1234"
        rows.itemSecret.getChildAt(0).performClick()
        idle()
        // The secret row starts the auth screen for a result, not directly.
        val ask = shadowOf(main).nextStartedActivityForResult.intent
        val auth = Robolectric.buildActivity(AuthActivity::class.java, ask).setup().get()
        auth.binding.etPassword.setText("1234")
        auth.binding.tvLogin.performClick()
        // The passcode is refused, while the secret password finishes the screen.
        assertFalse(auth.isFinishing)
        auth.binding.etPassword.setText("secret")
        auth.binding.tvLogin.performClick()
        assertTrue(auth.isFinishing)
        // Passes the auth screen's own result code back to main, which then starts the folder
        // screen.
        shadowOf(main).receiveResult(ask, shadowOf(auth).resultCode, Intent())
        idle()
        assertEquals(FolderDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
