/*
 * Holds one review's name, rating, text and time; the time defaults to creation.
 */
package com.syleto.recorder.model.model

import java.util.Date

data class PremiumReviewData(val name: String,
                             val rate: Int,
                             val time: Date = Date(),
                             val content: String) {
  companion object
}
