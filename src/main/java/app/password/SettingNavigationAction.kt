package app.password

import android.content.Intent
import android.view.View
import app.util.KeyboardUtils
import com.syleto.recorder.App
import com.syleto.recorder.ui.setting.activity.PasswordActivity
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity
import com.syleto.recorder.ui.setting.fragment.SettingFragment

class SettingNavigationAction(
    private val fragment: SettingFragment,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Indices 0 and 1 expect a Boolean and throw on anything else. A false value opens
        // nothing.
        when (index) {
            0 -> {
                (p1 as Boolean).also {
                    if (it) {
                        val context = fragment.requireContext()
                        val intent = Intent(context, PasswordActivity::class.java)
                        // Both launches pass the intent through KeyboardUtils.putExtras before
                        // starting the activity.
                        KeyboardUtils.putExtras(intent)
                        context.startActivity(intent)
                    }
                }
            }

            1 -> {
                (p1 as Boolean).also {
                    if (it) {
                        val context = fragment.requireContext()
                        val intent = Intent(context, SyncAndBackupActivity::class.java)
                        KeyboardUtils.putExtras(intent)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {
                // The argument is the clicked view and must not be null
                p1 as View
                // The click is logged before the premium screen is requested, using the child
                // fragment manager, the default event type and a callback that does nothing.
                fragment.eventTracker.logEvent("PREMIUM_SETTING_CLICK")
                App.instance.showPremium(
                    fragment.childFragmentManager,
                    callback = {}
                )
            }
        }
    }
}
