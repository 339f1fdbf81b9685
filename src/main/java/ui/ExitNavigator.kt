package ui

import android.app.Activity

/**
 * What the exit dialog needs from its screen: the activity that quitting closes.
 */
interface ExitNavigator {
    val activity: Activity
}
