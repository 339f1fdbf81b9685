package event

/**
 * Asks screens showing the gift offer to refresh its visibility.
 */
class UpdateGiftEvent
