/*
 * Activity and Context helpers for tinting the status bar and for showing the app's dialog
 * fragment through ViewUtils.
 */
package com.syleto.recorder.model.extension

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.view.ViewUtils
import com.syleto.recorder.ui.main.fragment.AppDialogFragment

fun Activity.changeStatusBarColor(id: Int) {
    val window = window
    // System bar background drawing must be on and translucency off, or the statusBarColor set
    // below is not applied.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = ContextCompat.getColor(this, id)
}

/**
 * Any text left unset stays null and is passed as is, and the positive button label defaults to
 * "OK".
 */
fun Context.showDefaultDialog(
    fragmentManager: FragmentManager,
    title: String? = null,
    message: String? = null,
    subtitle: String? = null,
    note: String? = null,
    image: Int? = null,
    positiveTitle: String = "OK",
    onClickPositive: (() -> Unit)? = null,
    negative: String? = null,
    onClickNegative: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    // The negative label comes before image here, unlike this function's parameter order, and both
    // click lambdas go into one DialogCallbackListener.
    val item = AppDialogFragment.createDialog(
        title,
        message,
        subtitle,
        note,
        positiveTitle,
        negative,
        image,
        DialogCallbackListener(onClickPositive, onClickNegative),
        cancelable,
    )
    ViewUtils.showDialog(item, fragmentManager)
}
