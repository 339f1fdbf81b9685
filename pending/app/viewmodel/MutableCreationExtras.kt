package app.viewmodel

/**
 * With no argument it starts from EmptyCreationExtras.INSTANCE and copies nothing.
 */
class MutableCreationExtras @JvmOverloads constructor(initialExtras: CreationExtras = EmptyCreationExtras.INSTANCE) :
    CreationExtras() {

    init {
        // Copies to a new map, to prevent modifications of the [initialExtras]
        map.putAll(initialExtras.map)
    }
}
