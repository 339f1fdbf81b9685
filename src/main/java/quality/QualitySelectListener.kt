package quality

/**
 * Told when a row of the sound quality picker is chosen.
 */
interface QualitySelectListener {
    fun selectQuality(item: SelectableItem, pos: Int)
}
