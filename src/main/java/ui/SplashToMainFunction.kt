/*
 * Moves from SplashActivity to MainActivity. It forwards the stop-record and reach-limit flags
 * given at construction, plus a theme flag read from sessionLazy, then finishes the splash screen.
 */
package ui

import android.content.Intent
import app.util.KeyboardUtils
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.activity.SplashActivity

class SplashToMainFunction(
    private val activity: SplashActivity,
    private val stopRecord: Boolean,
    private val reachLimit: Boolean
) : () -> Any {
    override fun invoke(): Any {
        val isChangeTheme = activity.sessionLazy.value
        val intent = Intent(activity, MainActivity::class.java)
        // IS_FIRST_LAUNCH is false here, so mainStartupCoroutine sends no first-open broadcast for
        // this route.
        @Suppress("DEPRECATION")
        KeyboardUtils.putExtras(
            intent,
            Pair("IS_FIRST_LAUNCH", false),
            Pair("CHANGE_THEME", isChangeTheme),
            Pair("STOP_RECORD", stopRecord),
            Pair("REACH_LIMIT", reachLimit),
        )

        activity.startActivity(intent)
        // Finishing removes the splash screen from the back stack.
        activity.finish()
        return Unit
    }
}
