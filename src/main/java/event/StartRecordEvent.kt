package event

/**
 * Posted on the EventBus to start a new voice recording; the record tab listens for it.
 */
class StartRecordEvent
