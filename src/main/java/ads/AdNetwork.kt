package ads

/** The network that served an ad, as paid events are logged. */
enum class AdNetwork {
    ADMOB,
    ADX,
}
