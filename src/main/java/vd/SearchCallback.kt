package vd

import search.SearchListener

/**
 * The SearchView listener of the two search dialogs. type 0 is the recordings search and any
 * other value the folder search; dialog is the dialog fragment whose view model runs the search.
 */
class SearchCallback(val dialog: Any, val type: Int) : SearchListener
