/*
 * Turns nullable dates into display strings, giving an empty string for null; Date values go to
 * f3_2.c with a pattern, and LocalDate values are formatted through java.time.
 */
package com.syleto.recorder.model.model

import com.google.android.gms.internal.play_billing.f3_2
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

object DateFormatter {
  @JvmStatic
  fun format(date: Date?): String {
    return if (date != null) f3_2.c(date, "dd/MM/yyyy", null) else ""
  }

  @JvmStatic
  fun format(date: Date?, format: String): String {
    return if (date != null) f3_2.c(date, format, null) else ""
  }

  @JvmStatic
  fun format(date: LocalDate?, format: String): String {
    // ofPattern throws IllegalArgumentException for an invalid pattern.
    return if (date != null) date.format(DateTimeFormatter.ofPattern(format)) else ""
  }
}
