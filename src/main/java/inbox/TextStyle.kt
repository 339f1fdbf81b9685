package inbox

/**
 * Which part of the text format a change touches; EditText.applyFont applies only that part.
 */
enum class TextStyle {
    FONT_NAME_TYPE,
    TEXT_COLOR,
    TEXT_ALIGNMENT,
    TEXT_DECORATION,
    BG_COLOR,
    TEXT_SIZE,
    TEXT_STYLE,
    NUMBERING_LIST,
    BULLET_LIST
}
