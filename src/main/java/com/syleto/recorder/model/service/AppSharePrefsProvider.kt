package com.syleto.recorder.model.service

import com.syleto.recorder.model.model.PreferencesStore

/**
 * The cast runs on every call and throws ClassCastException if sharePrefs is not a PreferencesStore.
 */
class AppSharePrefsProvider(private val service: RecordingService) : () -> PreferencesStore {
    override fun invoke(): PreferencesStore {
        return service.sharePrefs as PreferencesStore
    }
}
