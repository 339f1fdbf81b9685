/*
 * Selectable bottom-sheet entry for one audio format string.
 */
package com.syleto.recorder.model.model

import app.analytics.BottomSheetItem

data class AudioFormatItem(val audioFormat: String, override var isSelected: Boolean = false) :
    BottomSheetItem
