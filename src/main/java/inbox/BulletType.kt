package inbox

/** The list marker of a paragraph. */
enum class BulletType {
    NONE,
    BULLET,
    NUMBERING
}
