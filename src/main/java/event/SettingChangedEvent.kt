package event

/**
 * Posted on the EventBus after the sound quality or the sampling rate setting changes.
 */
class SettingChangedEvent
