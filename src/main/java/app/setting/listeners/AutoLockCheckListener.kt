/*
 * Handles the auto-lock switch. Turning it on writes isAutoLock to the preferences at once.
 * Turning it off opens a RequiredPasswordDialog whose PasswordHelperCallback gets the activity and
 * this listener's binding.
 */
package app.setting.listeners

import android.widget.CompoundButton
import com.syleto.recorder.ui.setting.activity.PasswordActivity
import com.syleto.recorder.ui.setting.fragment.RequiredPasswordDialog
import app.databinding.SettingsBinding
import extensions.show

class AutoLockCheckListener(private val activity: PasswordActivity, private val binding: SettingsBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(activity) {
            // This branch writes no preference itself and leaves what follows to the dialog and
            // its callback.
            if (isChecked.not()) {
                RequiredPasswordDialog().also {
                    // The qualifier selects the listener's own binding, because inside
                    // with(activity) an unqualified binding would resolve to the activity's member
                    // first.
                    it.passwordHelper = PasswordHelperCallback(this, this@AutoLockCheckListener.binding)
                }.show(supportFragmentManager)
            } else {
                appSharePrefs.isAutoLock = true
            }
        }
    }
}
