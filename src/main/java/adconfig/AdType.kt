package adconfig

/** Ad networks a provider list can name. */
enum class AdType {
    ADMOD,
    APPLOVIN,
    IRONSOURCE,
    FACEBOOK,
}
