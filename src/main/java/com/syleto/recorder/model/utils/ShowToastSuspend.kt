/*
 * Shows a short-duration toast with the message, without suspending or switching threads.
 */
package com.syleto.recorder.model.utils

import android.content.Context
import android.widget.Toast

suspend fun showToastSuspend(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
