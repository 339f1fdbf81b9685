package logging

/** Levels of the app's own log, from the most to the least verbose. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
