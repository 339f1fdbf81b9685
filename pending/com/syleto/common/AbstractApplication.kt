/*
 * Records launch statistics in the shared preferences on each process start: the install time is
 * written only while it is still 0, and the open count grows by one every time.
 */
package com.syleto.common

import base.BaseApplication
import helper.AppPreferences
import java.util.Calendar
import javax.inject.Inject

abstract class AbstractApplication: BaseApplication() {

    override fun initialize() {
    }

    override fun configure() {
    }

    override fun onCreate() {
        super.onCreate()

        if (sharePrefs.installTime == 0L) {
            sharePrefs.installTime = Calendar.getInstance().timeInMillis
        }
        sharePrefs.openTimes = sharePrefs.openTimes + 1
        val codeCacheDir = codeCacheDir
        codeCacheDir.setReadOnly()
    }

    @Inject
    lateinit var sharePrefs: AppPreferences

}
