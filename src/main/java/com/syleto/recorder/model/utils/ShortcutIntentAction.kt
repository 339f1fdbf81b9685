/*
 * Bundles a shortcut intent with its activity and listener as a no-argument function, so invoking
 * it later forwards all three to ShortcutHelper.handleShortcutIntent.
 */
package com.syleto.recorder.model.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class ShortcutIntentAction(
    private val shortcutHelper: ShortcutHelper,
    private val intent: Intent,
    private val activity: FragmentActivity,
    private val listener: RecordingNewListener,
) : () -> Unit {

    override fun invoke() {
        shortcutHelper.handleShortcutIntent(intent, activity, listener)
    }
}
