package com.syleto.recorder.model.extension

fun Int.getProgressRecord(duration: Long): Int {
    // Under 60, progress is divided by 10 with integer division. For example, 57 becomes 5.
    return if (duration < 60L) this / 10 else this
}
