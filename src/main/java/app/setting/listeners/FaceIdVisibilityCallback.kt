/*
 * Applies a result to the password settings screen, with type deciding how value is read. Type 0
 * casts it to Int to show or hide thirdRow and set passwordEnabled. Any other type casts it to
 * Boolean and stores it as the face ID preference.
 */
package app.setting.listeners

import android.view.View
import com.syleto.recorder.ui.setting.activity.PasswordActivity
import extensions.inVisible

class FaceIdVisibilityCallback(private val activity: PasswordActivity, private val type : Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(type) {
            0 -> {
                // Codes 0 and 1 both show the row and differ only in passwordEnabled (true and
                // false); any other code hides it.
                when ((value as Int)) {
                    0 -> {
                        activity.binding.thirdRow.visibility = View.VISIBLE
                        activity.passwordEnabled = true
                    }
                    1 -> {
                        activity.binding.thirdRow.visibility = View.VISIBLE
                        activity.passwordEnabled = false
                    }
                    else -> activity.binding.thirdRow.inVisible()
                }
            }
            else -> {
                activity.appSharePrefs.isFaceID = (value as Boolean)
                // The switch is read back from the stored preference, so it shows what was saved.
                activity.binding.switchTwo.isChecked = activity.appSharePrefs.isFaceID
            }
        }
    }
}
