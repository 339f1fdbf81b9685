/*
 * Wraps a permission request so the suspended caller gets its answer once the request emits. If
 * the permissions are granted, the continuation resumes with true. If they are refused and this is
 * the first attempt, a reminder dialog is shown. After an earlier attempt, the user is sent to the
 * settings dialog and the caller gets false.
 */
package com.syleto.recorder.model.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PermissionRequestConsumer(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>,
    private val continuous: CancellableContinuation<Boolean>,
    private val requestTimes: Int,
    private val message: String?,
    private val fragment: Fragment?,
) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        // The emitted value is ignored; the grant state is read back from the activity instead.
        if (PermissionHelper.isPermissionsGranted(activity, *permissions)) {
            continuous.resume(true)
        } else {
            if (requestTimes >= 1) {
                // Already asked before: point the user to the settings screen
                PermissionHelper.showSettingsDialog(activity, activity.supportFragmentManager)
                continuous.resume(false)
            } else {
                // The continuation is not resumed here; it is passed on with the unchanged
                // requestTimes.
                PermissionHelper.showDialogRemindPermission(
                    activity,
                    message,
                    activity.supportFragmentManager,
                    PermissionRequestAction(
                        activity, fragment, permissions, message, requestTimes, continuous
                    )
                )
            }
        }
    }

}
