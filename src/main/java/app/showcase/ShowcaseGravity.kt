package app.showcase

/** Which side of the showcase popup points at its anchor. */
enum class ShowcaseGravity {
    TOP,
    DOWN
}
