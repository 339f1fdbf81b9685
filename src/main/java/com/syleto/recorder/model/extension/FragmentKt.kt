/*
 * Finds an activity for a fragment and runs a callback only if one is found. When the fragment has
 * no activity of its own, it falls back to App.instance.getActivity().
 */
package com.syleto.recorder.model.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syleto.recorder.App

fun Fragment.getActivityOrNull(): FragmentActivity? {
    return activity ?: App.instance.getActivity()
}

fun Fragment.handleIfExistActivity(callback: (FragmentActivity) -> Unit) {
    val activity: FragmentActivity? = getActivityOrNull()
    if (activity != null) callback(activity)
}
