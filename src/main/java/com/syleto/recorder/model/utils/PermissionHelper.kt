/*
 * Checks and requests Android runtime permissions, suspending the caller until an answer arrives.
 * requestPermissions wraps an RxPermissions request in a cancellable continuation.
 * PermissionRequestConsumer receives the results and PermissionErrorHandler receives errors, and
 * either may call back into the two dialog helpers here. The reminder dialog's
 * PermissionRequestAction calls requestPermissions again with requestTimes raised by one, then
 * resumes the outer continuation with the retry's answer.
 */
package com.syleto.recorder.model.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.tbruyelle.rxpermissions3.RxPermissions
import com.voicerecoder.syleto.R
import kotlinx.coroutines.suspendCancellableCoroutine
import app.view.ViewUtils

object PermissionHelper {
    fun getStoragePermissions(): List<String> {
        // Below Android 10, both read and write external storage are requested. API 33 and above
        // return an empty list, and API 29 to 32 need only read.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else if (Build.VERSION.SDK_INT >= 33) {
            emptyList()
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    fun isPermissionsGranted(context: Context, vararg permissions: String): Boolean {
        // Returns false at the first permission that is not granted. An empty list counts as all
        // granted.
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    @SuppressLint("CheckResult", "MissingPermission")
    suspend fun requestPermissions(
        fragment: Fragment? = null,
        activity: FragmentActivity,
        permissions: Array<out String>,
        message: String?,
        requestTimes: Int = 0
    ): Boolean {
        // Suspends until the consumer or the error handler resumes the continuation. Cancelling
        // the caller cancels the wait.
        return suspendCancellableCoroutine {
            // A fragment, when given, hosts the request in place of the activity.
            val rxPermissions = fragment?.let { f -> RxPermissions(f) } ?: RxPermissions(activity)
            rxPermissions.request(
                *permissions
            ).subscribe(
                PermissionRequestConsumer(activity, permissions, it, requestTimes, message, fragment),
                PermissionErrorHandler(requestTimes, activity, message, fragment, permissions, it)
            )
        }
    }

    /**
     * Used by PermissionErrorHandler once requestTimes reaches 2, with OpenSettingsListener as the
     * dialog listener.
     */
    internal fun showSettingsDialog(context: Context, fragmentManager: FragmentManager) {
        ViewUtils.showDialog(AppDialogFragment.newInstance(
            title = context.getString(R.string.permission_required),
            message = context.getString(R.string.some_permission_required_message),
            positiveTitle = context.getString(R.string.open_settings),
            negativeTitle = context.getString(R.string.cancel),
            listener = OpenSettingsListener(context)
        ), fragmentManager)
    }

    /**
     * The message becomes the dialog title, and action is wrapped in ConfirmDialogListener.
     * PermissionErrorHandler passes a PermissionRequestAction here.
     */
    internal fun showDialogRemindPermission(
        context: Context,
        message: String?,
        fragmentManager: FragmentManager,
        action: () -> Unit
    ) {
        ViewUtils.showDialog(AppDialogFragment.newInstance(
            title = message,
            positiveTitle = context.getString(R.string.enable),
            negativeTitle = context.getString(R.string.cancel),
            listener = ConfirmDialogListener(action)
        ), fragmentManager)
    }
}
