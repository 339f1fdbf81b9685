package event

/** Posted when folders changed; [isBackup] marks a change that came from a backup restore. */
class FolderChangedEvent(val isBackup: Boolean = false)
