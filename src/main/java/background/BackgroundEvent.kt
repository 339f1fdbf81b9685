package background

/**
 * Posted on the EventBus when the chosen background image changes; screens showing it reload it.
 */
class BackgroundEvent
