package app.picker

import com.syleto.recorder.model.model.LanguageItem

/**
 * Told when a row of the language picker is tapped; the item is already marked selected.
 */
fun interface LanguageSelectListener {
    fun onLanguageSelected(item: LanguageItem, position: Int)
}
