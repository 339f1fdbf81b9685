package event

/** Posted when a folder was deleted, so the folder lists reload. */
class FolderDeletedEvent
