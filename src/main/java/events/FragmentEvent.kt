package events

/** An event addressed to the fragments on screen. */
class FragmentEvent
