package com.syleto.recorder.model.utils

/** The app's event logger under the name the screens inject it by. */
typealias EventTracker = EventLogger
