package quality

/**
 * One row of the sound quality picker.
 */
data class SoundQualityItem(val quality: SoundQuality, override var isSelected: Boolean = false) : SelectableItem
