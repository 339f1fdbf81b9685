package events

/** Posted when shown data changed; screens reload when [refresh] is set. */
class DataChangedEvent(val refresh: Boolean)
