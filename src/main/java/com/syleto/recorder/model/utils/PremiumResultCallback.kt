package com.syleto.recorder.model.utils

import voice.ui.listeners.PremiumOption

/** Told whether a locked recording was unblocked and through which option. */
typealias PremiumResultCallback = (Boolean, PremiumOption) -> Unit
