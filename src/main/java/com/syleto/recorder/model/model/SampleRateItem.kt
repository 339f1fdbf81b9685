/*
 * Pairs a sample rate, kept as a string, with a selectable bottom-sheet flag.
 */
package com.syleto.recorder.model.model

import app.analytics.BottomSheetItem

data class SampleRateItem(
  val sampleRate: String, override var isSelected: Boolean = false,
) :
  BottomSheetItem
