package quality

/**
 * Recording quality. The settings keep the constant's name (PreferencesStore.soundQuality).
 */
enum class SoundQuality {
    HI_FI,
    HIGH_QUALITY,
    MEDIUM_QUALITY,
    LOW_QUALITY
}
