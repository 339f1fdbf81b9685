package app.listener

/** Told when the start button of an EmptyDataView is clicked. */
interface EmptyDataListener {
    fun onClicked()
}
