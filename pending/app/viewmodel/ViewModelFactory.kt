/*
 * Creates the requested ViewModel by running every initializer whose clazz equals modelClass,
 * passing the creation extras, and throws if none matched.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y0

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) :
    y0 {
    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        // Every matching initializer is invoked; the last match wins
        var model: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                // A non-ViewModel result becomes null and replaces any earlier match.
                model = initializer.initializer.invoke(extras) as? ViewModel
            }
        }
        return model
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
