package event

/** Posted when recordings were added to or removed from a list, so the lists reload. */
class RecorderListChangedEvent
