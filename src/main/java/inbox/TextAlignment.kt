package inbox

/**
 * Paragraph alignment; applyFont reads the ordinal (1 centre, 2 opposite side), so keep this order.
 */
enum class TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
