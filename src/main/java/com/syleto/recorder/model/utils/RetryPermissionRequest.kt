/*
 * Asks for the permissions again through PermissionHelper with requestTimes raised by one, then
 * resumes the given continuation with true whatever that request produced.
 */
package com.syleto.recorder.model.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

suspend fun retryPermissionRequest(
    fragment: Fragment,
    activity: FragmentActivity,
    permissions: Array<String>,
    message: String,
    requestTimes: Int,
    continuous: CancellableContinuation<Boolean>
) {
    PermissionHelper.requestPermissions(fragment, activity, permissions, message = message, requestTimes = requestTimes + 1)
    continuous.resume(true)
}
