package language

/**
 * Posted on the EventBus when the user picks another language; languageCode is the new code.
 */
class LanguageEvent(val languageCode: String)
