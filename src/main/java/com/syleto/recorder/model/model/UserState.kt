/*
 * Preference-backed rules for gift offers, ads, premium prompts and the free-recording limit,
 * combining stored counters with the billing manager's premium status.
 */
package com.syleto.recorder.model.model

import android.net.Uri
import com.syleto.recorder.App
import java.util.Calendar
import java.util.Date

fun PreferencesStore.checkShouldShowGift(): Boolean {
    val instance = App.instance
    if (instance.billingManager.isPremium() || !instance.billingManager.canShowGift) {
        return false
    }
    // Zero install time counts as a fresh install.
    if (installTime == 0L) {
        return true
    }
    val instanceTime = Calendar.getInstance()
    // True only if the app was installed within the last two days; an install yesterday lands
    // after the cutoff.
    instanceTime.add(Calendar.DATE, -2)
    return installTime > instanceTime.timeInMillis
}

fun PreferencesStore.isRecordNotPremium(): Boolean {
    return currentRecordingsFree >= 5 && !App.instance.billingManager.isPremium()
}

fun PreferencesStore.isFolderClickShowAds(): Boolean {
    // Ads show on even nonzero counts: 2, 4, 6.
    return !App.instance.billingManager.isPremium() && (folderClickCount % 2 == 0 && folderClickCount > 0)
}

fun PreferencesStore.receiveRecordFreeAfterWatchAds() {
    // Four is one below the limit of 5, so isRecordNotPremium and isShowWatchVideo return false.
    currentRecordingsFree = 4
}


fun PreferencesStore.isShowWatchVideo(): Boolean {
    return !App.instance.billingManager.isPremium() && currentRecordingsFree >= 5
}


fun PreferencesStore.isShowPremiumOpenApp(): Boolean {
    // True for odd counts from 3: 3, 5, 7.
    return timeOpenApp > 1 && timeOpenApp % 2 == 1
}

fun PreferencesStore.getDayAfterInstall(): Long {
    val currentTime = Date()
    val timeDifference: Long = currentTime.time - installTime
    // Whole days, truncated: 36 hours gives 1.
    return timeDifference / (1000 * 60 * 60 * 24)
}

fun PreferencesStore.setValueShowShowcases(index: Int) {
    val list = arrayListOf<Boolean>().apply { addAll(isShowShowcases) }
    list[index] = false
    isShowShowcases = list
}

fun PreferencesStore.getBackgroundUri(): Uri? {
    return if (background.isNullOrEmpty()) null
    else Uri.parse("file:///android_asset/backgrounds/${background}")
}
