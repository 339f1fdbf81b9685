package com.syleto.recorder.model.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.voicerecoder.syleto.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher's dynamic "new recording" shortcut. It opens ComeBackActivity with the data
 * "shortcut_record", which hands it to MainActivity as the "shortcut_" extra read here.
 */
class ShortcutHelper(
    private val context: Context,
    private val eventTracker: EventLogger,
    private val settings: PreferencesStore,
) {
    /**
     * The shortcut is offered once the first run is done and withdrawn before that.
     */
    fun removeOrCreateDynamicShortcut(activity: Activity) {
        if (settings.isFirstOpen) {
            val intent = Intent(activity, ComeBackActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(SHORTCUT_RECORD))
            val shortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_RECORD)
                .setShortLabel(context.getString(R.string.shortcut_new_recording))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_bottom_voice))
                .setIntent(intent)
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        } else {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(SHORTCUT_RECORD))
        }
    }

    /** The shortcut this launch came from, or null. */
    fun getShortcutId(intent: Intent): String? = intent.getStringExtra(EXTRA_SHORTCUT)

    /**
     * A launch from the shortcut opens the recorder once the screen's pages are up.
     */
    fun checkIntent(intent: Intent, activity: FragmentActivity, listener: RecordingNewListener) {
        if (getShortcutId(intent) == SHORTCUT_RECORD) {
            val action = ShortcutIntentAction(this, intent, activity, listener)
            activity.lifecycleScope.launch {
                delay(1000L)
                action()
            }
        }
    }

    /**
     * The extra is dropped first, so a recreated screen does not start a second recording.
     */
    fun handleShortcutIntent(intent: Intent, activity: FragmentActivity, listener: RecordingNewListener) {
        intent.removeExtra(EXTRA_SHORTCUT)
        eventTracker.logEvent("SHORTCUT_NEW_RECORDING")
        listener.onNewRecordingClick()
    }

    companion object {
        const val EXTRA_SHORTCUT = "shortcut_"
        const val SHORTCUT_RECORD = "shortcut_record"
    }
}
