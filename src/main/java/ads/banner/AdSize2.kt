package ads.banner

/** How much room a screen gives its banner: SMALL is a standard banner, LARGE a medium rectangle. */
enum class AdSize2 {
    SMALL,
    MEDIUM,
    LARGE,
}
