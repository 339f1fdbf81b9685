package voice.ui.listeners

/**
 * The choice made in the watch-video dialog: upgrade, watch a video to unlock, or close.
 */
enum class PremiumOption {
    PREMIUM,
    WATCH_VIDEO,
    CANCELED,
}
