/*
 * Handles an error raised by the RxPermissions request stream. When requestTimes is 2 or more, it
 * shows the settings dialog. Otherwise it shows a reminder dialog, and that dialog's action
 * retries the request with the same continuation.
 */
package com.syleto.recorder.model.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation

class PermissionErrorHandler(private val requestTimes: Int,
                             private val activity: FragmentActivity,
                             private val message: String?,
                             private val fragment: Fragment?,
                             private val permissions: Array<out String>,
                             private val continuous: CancellableContinuation<Boolean>
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // requestTimes starts at 0 in requestPermissions, and PermissionRequestAction adds 1 on
        // each retry. So an error on the third attempt (requestTimes 2) takes this branch, and no
        // retry action is offered.
        if (requestTimes >= 2) {
            PermissionHelper.showSettingsDialog(activity, activity.supportFragmentManager)
        } else {
            PermissionHelper.showDialogRemindPermission(
                activity, message, activity.supportFragmentManager,
                PermissionRequestAction(activity, fragment, permissions, message, requestTimes, continuous)
            )
        }
    }
}
