/*
 * Performs one navigation step or builds one object for MainActivity, chosen by the index given at
 * construction. Callers receive the built object, or Unit after navigating.
 */
package ui

import android.content.Intent
import app.util.KeyboardUtils
import adapter.MainPagerAdapter
import com.syleto.recorder.model.utils.ShortcutHelper
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.syleto.recorder.ui.main.activity.MainActivity

/**
 * index 0 restarts through ComeBackActivity with IS_NOT_SHOW_OPEN_APP_ADS set, 1 builds a
 * MainPagerAdapter, and others build a ShortcutHelper.
 */
class MainFactory(private val activity: MainActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Finishing right after starting ComeBackActivity replaces this screen instead of
                // leaving it beneath the new one.
                val intent = Intent(activity, ComeBackActivity::class.java)
                @Suppress("DEPRECATION")
                KeyboardUtils.putExtras(intent, Pair("IS_NOT_SHOW_OPEN_APP_ADS", true))
                activity.startActivity(intent)
                activity.finish()
            }

            1 -> return MainPagerAdapter(activity)
            else -> {
                // The helper receives the application context, which outlives this activity,
                // together with the activity's tracker and preferences.
                return ShortcutHelper(
                    activity.applicationContext,
                    activity.eventTracker,
                    activity.appSharePrefs
                )
            }
        }
        // Only index 0 reaches this point.
        return Unit
    }
}
