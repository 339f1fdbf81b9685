/*
 * Retries a permission request when invoked. It launches in the activity's lifecycle scope, asks
 * again through requestPermissions, and resumes the waiting continuation with the granted result.
 */
package com.syleto.recorder.model.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class PermissionRequestAction(
    private val activity: FragmentActivity,
    private val fragment: Fragment?,
    private val permissions: Array<out String>,
    private val message: String?,
    private val requestTimes: Int,
    private val continuous: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // Adding 1 moves the count toward 2, the point at which PermissionErrorHandler shows
            // the settings dialog instead of another retry.
            val granted = PermissionHelper.requestPermissions(fragment, activity, permissions, message, requestTimes+1)
            continuous.resume(granted)
        }
    }
}
