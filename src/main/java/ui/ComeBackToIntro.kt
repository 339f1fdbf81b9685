/*
 * Ignores its Boolean argument, opens IntroActivity marked as a first launch, and finishes
 * ComeBackActivity so back navigation does not return to it.
 */
package ui

import android.content.Intent
import app.util.KeyboardUtils
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.syleto.recorder.ui.main.activity.IntroActivity

class ComeBackToIntro(private val activity: ComeBackActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val intent = Intent(activity, IntroActivity::class.java)
        @Suppress("DEPRECATION")
        KeyboardUtils.putExtras(intent, Pair("IS_FIRST_LAUNCH", true))

        activity.startActivity(intent)

        activity.finish()
    }
}
