package com.syleto.recorder.model.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extensions.resume

/**
 * Resumes the continuation with true once the permissions are granted. Otherwise it shows the
 * settings dialog if a request was already made, or a reminder that can retry.
 */
class PermissionRequestConsumer(
    private val activity: FragmentActivity,
    private val permissions: Array<String>,
    private val continuous: ph.g_2<Boolean>,
    private val requestTimes: Int,
    private val message: String,
    private val fragment: Fragment,
) : hg.a_2<b3.a_2> {

    override fun accept(it: b3.a_2) {
        if (PermissionHelper.isPermissionsGranted(activity, *permissions)) {
            continuous.resume(true)
        } else {
            // requestTimes 0 (or negative) means a first attempt, so only that case gets the
            // reminder dialog with a retry callback.
            if (requestTimes >= 1) {
                // Already asked before: point the user to the settings screen
                PermissionHelper.showSettingsDialog(activity, activity.supportFragmentManager)
            } else {
                PermissionHelper.showDialogRemindPermission(
                    activity,
                    message,
                    activity.supportFragmentManager,
                    RetryPermissionCallback(
                        activity, fragment, permissions, message, requestTimes, continuous
                    )
                )
            }
        }
    }

}
