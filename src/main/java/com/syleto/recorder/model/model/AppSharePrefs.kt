package com.syleto.recorder.model.model

/** The app's preference store under the name some callers give it. */
typealias AppSharePrefs = PreferencesStore
