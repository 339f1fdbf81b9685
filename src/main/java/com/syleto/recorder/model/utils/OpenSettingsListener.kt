package com.syleto.recorder.model.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dialogs.DialogClickListener

/**
 * Confirming opens this app's page in the system settings, where denied permissions can be
 * granted. Cancel does nothing.
 */
class OpenSettingsListener(private val context: Context) : DialogClickListener {
    override fun onPositiveClick() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    override fun onNegativeClick() {
    }
}
