package search

/**
 * The owner of a SearchView's results; the search text watcher and editor listener look at the
 * concrete callback to find the dialog to search in.
 */
interface SearchListener
