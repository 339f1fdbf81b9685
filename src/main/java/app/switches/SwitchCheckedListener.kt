/*
 * Reacts to a switch's checked change according to the kind code given at construction. Kind 0
 * only casts the target to Chip, kind 1 drives a biometric toggle on PasswordActivity, and any
 * other kind returns at once. Under kind 1, turning the switch on shows a dialog when
 * passwordEnabled is false and otherwise starts a biometric prompt. Turning it off stores isFaceID
 * as false and sets switchTwo from the stored value.
 */
package app.switches

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.ui.setting.activity.PasswordActivity
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView
import com.voicerecoder.syleto.R
import app.setting.listeners.BiometricEnrollAction
import app.setting.listeners.FaceIdVisibilityCallback
import biometric.BiometricPromptCompat

class SwitchCheckedListener(private val target: KeyEvent.Callback, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
    {
        when (kind) {
            0 -> {
                // Material's Chip forwarding to its own listener; that field is private in the
                // library (Chip sets this up itself), so nothing is forwarded here.
                target as Chip
                return
            }
            1 -> {
                (target as PasswordActivity).let {
                    if (isChecked) {
                        if (!it.passwordEnabled) {
                            // The dialog's positive and negative buttons each get a
                            // BiometricEnrollAction for this activity, with codes 1 and 2
                            // respectively.
                            it.showDefaultDialog(
                                it.supportFragmentManager,
                                title = it.getString(R.string.notice),
                                message = it.getString(R.string.enrolled_biometric_message),
                                positiveTitle = it.getString(R.string.open_settings),
                                onClickPositive = BiometricEnrollAction(it, 1),
                                negative = it.getString(R.string.cancel),
                                onClickNegative = BiometricEnrollAction(it, 2)
                            )
                        } else {
                            // createPrompt runs before authenticate so the prompt exists for this
                            // activity, with FaceIdVisibilityCallback passed as its callback.
                            BiometricPromptCompat.Companion.instance.run {
                                createPrompt(it, FaceIdVisibilityCallback(it, 1))
                                authenticate(it)
                            }
                        }
                    } else {
                        it.appSharePrefs.isFaceID = false
                        // Reading switchTwo's state back from appSharePrefs keeps the switch in
                        // step with the value just stored.
                        it.binding.switchTwo.isChecked = it.appSharePrefs.isFaceID
                    }
                }
                return
            }
            else -> {
                return
            }
        }
    }
}
