package event

/**
 * Posted when recordings were added, changed or removed; isBackup marks a change that came from
 * a backup restore.
 */
class RecorderChangedEvent(val isBackup: Boolean = false)
