package com.syleto.recorder.model.service

import com.syleto.recorder.model.model.AppSharePrefs

/**
 * The cast runs on every call and throws ClassCastException if sharePrefs is another type.
 */
class AppSharePrefsProvider(private val service: RecordingService) : () -> AppSharePrefs {
    override fun invoke(): AppSharePrefs {
        return service.sharePrefs as AppSharePrefs
    }
}
