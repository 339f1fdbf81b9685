/*
 * Handles two click actions on setting screens, chosen by mode. ACTIVITY opens the premium dialog
 * from a SettingFragment, and any other mode closes a PasswordDialogFragment. Each branch casts
 * the fragment, so the fragment passed in must match the type its mode expects.
 */
package app.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.premium.listeners.PremiumEventType
import app.view.ViewUtils
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.syleto.recorder.ui.setting.fragment.SettingFragment

class SettingItemClickListener(private val mode: Int, private val fragment: Fragment): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            ACTIVITY -> {
                // With ACTIVITY, a fragment of any other type makes this cast throw
                // ClassCastException.
                val settingFragment = fragment as SettingFragment
                val premiumDialog = PremiumDialogFragment()
                premiumDialog.arguments = Bundle().apply {
                    // The arguments are attached before the dialog is shown, so the premium dialog
                    // finds the NORMAL event type under this key.
                    putSerializable("EVENT_SHOW_PREMIUM_TYPE", PremiumEventType.NORMAL)
                }
                ViewUtils.showFragment(premiumDialog, settingFragment.requireActivity().supportFragmentManager)
            }
            else -> {
                (fragment as PasswordDialogFragment).apply {
                    // The activity is notified before the dialog closes, and only when both the listener and its
                    // activity are non-null.
                    dismissListener?.activity?.onPasswordDialogClosed()
                    dismiss()
                }
            }
        }
    }

    companion object {
        const val ACTIVITY = 0
    }
}
