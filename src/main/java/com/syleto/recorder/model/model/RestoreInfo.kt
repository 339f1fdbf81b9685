/*
 * Mutable restore state: whether a restore is running, its file, and string timestamps.
 */
package com.syleto.recorder.model.model

data class RestoreInfo(
  var isProcessing: Boolean = false,
  var restoreFile: String? = null,
  var restoredAt: String? = null,
  var lastUpdatedAt: String? = null
)
