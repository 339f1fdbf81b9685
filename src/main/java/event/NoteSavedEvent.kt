package event

/**
 * Posted when a recording's note was saved; an open note dialog closes on it.
 */
class NoteSavedEvent
