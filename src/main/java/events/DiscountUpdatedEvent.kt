package events

/** Dispatched after the discount offer state was updated. */
class DiscountUpdatedEvent
