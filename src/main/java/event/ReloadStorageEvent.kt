package event

/**
 * Posted when a restore has merged a backup into the database, so screens can reload.
 */
data class ReloadStorageEvent(val reload: Boolean)
