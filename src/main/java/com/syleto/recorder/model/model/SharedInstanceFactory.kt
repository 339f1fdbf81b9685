/*
 * A singleton factory that builds a new DiscountManager on every invocation.
 */
package com.syleto.recorder.model.model

object SharedInstanceFactory : () -> DiscountManager {
    override fun invoke(): DiscountManager {
        return DiscountManager()
    }
}
