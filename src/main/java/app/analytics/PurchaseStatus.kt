package app.analytics

/** How a purchase ended, as written into analytics event names. */
enum class PurchaseStatus {
    SUCCEED,
    FAILED,
}
