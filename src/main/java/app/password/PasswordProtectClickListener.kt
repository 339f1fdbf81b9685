/*
 * Handles two kinds of click on the password protection screen, chosen by mode: closing the
 * fragment, or opening a PasswordDialogFragment in MASTER mode.
 */
package app.password

import android.view.View
import app.view.ViewUtils
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.syleto.recorder.ui.setting.fragment.PasswordProtectFragment

class PasswordProtectClickListener(
    private val fragment: PasswordProtectFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Mode FRAGMENT (0) closes this fragment. Every other mode opens the master
            // password dialog instead.
            FRAGMENT -> {
                fragment.dismiss()
            }

            else -> {
                // The dialog is shown through this fragment's child fragment manager, so it is
                // attached under this fragment rather than directly under the activity.
                ViewUtils.showFragment(
                    PasswordDialogFragment.newInstance(SecretMode.MASTER, false),
                    fragment.childFragmentManager
                )
            }
        }
    }

    companion object {
        const val FRAGMENT = 0
    }
}
