/*
 * Describes a group of records by date and size, giving a year/month/day label and a localized
 * size string.
 */
package com.syleto.recorder.model.model

import android.content.Context
import com.google.android.gms.internal.play_billing.f3_2
import com.voicerecoder.syleto.R
import java.util.Date

data class RecordHeader(val date: Date, val size: Int) {
  fun dateDes(): String {
    return f3_2.c(date, "yyyy/MM/dd", null)
  }

  fun sizeDes(context: Context): String {
    return context.getString(R.string.d_records, size)
  }
}
