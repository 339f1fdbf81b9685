package events

/** Posted when a backup run ends; [isSuccess] tells whether it completed. */
class BackupFinishedEvent(val isSuccess: Boolean)
