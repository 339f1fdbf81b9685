package ui

/** Told once the come-back screen's app-open ad is over, shown or not. */
fun interface AdDoneCallback {
    fun onDone()
}
