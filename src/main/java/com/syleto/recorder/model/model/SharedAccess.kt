/*
 * Exposes DiscountManager.shared through an instance whose constructor is private.
 */
package com.syleto.recorder.model.model

class SharedAccess private constructor() {
    val shared: DiscountManager
        get() = DiscountManager.shared
}
