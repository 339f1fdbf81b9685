package app.premium.listeners

/** Where a discount offer was opened from; EventLogger names its events after it. */
enum class OfferType {
    NOTHING,
    GET_OFFER,
    OPEN_APP,
    RECORD_SUCCEED,
    RECORD_SUCCEED_FIRST_TIME,
    HOME_RECORDING,
    AFTER_CLOSE_PREMIUM_AT_WATCH_VIDEO,
}
