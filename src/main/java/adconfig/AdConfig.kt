package adconfig

/** Which ads the app may show and under which unit ids. */
interface AdConfig {
    /** The come-back screen shows the app-open ad, so it is on while an app-open unit is set. */
    fun isComeBackEnabled(): Boolean
}
