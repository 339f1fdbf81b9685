/*
 * Selects the default language whose code matches the stored code, falling back to "en", then
 * appends the list to languages.
 */
package app.settings

import com.syleto.recorder.model.model.LanguageItem
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel

internal class LanguageDefaultsLoader(private val viewModel: LanguageViewModel) {
    fun load() {
        val items = LanguageItem.getDefaults(viewModel.context)
        for (language in items) language.isSelected = (viewModel.settingsLazy.value as PreferencesSettings).currentCodeLang == language.code
        // If "en" is also absent, nothing is selected.
        if (!items.any { it.isSelected }) items.firstOrNull { it.code == "en" }?.isSelected = true
        viewModel.languages.addAll(items)
    }
}
