package app.colorpicker

/**
 * Told when a swatch of the colour picker is chosen, or its "more colours" cell tapped.
 */
interface ColorPickerListener {
    fun onColorChanged(item: CardModelHolder)

    fun onMoreColorClick() {}
}
