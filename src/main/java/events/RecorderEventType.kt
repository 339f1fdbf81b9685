package events

/** What happened to the recording a [RecorderEvent] carries. */
enum class RecorderEventType {
    UPDATED,
    DELETED,
}
