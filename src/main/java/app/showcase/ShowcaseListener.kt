package app.showcase

/** Listener type of CustomShowcaseView; the view keeps none. */
interface ShowcaseListener
