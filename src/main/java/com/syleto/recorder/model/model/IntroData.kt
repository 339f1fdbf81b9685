/*
 * Mutable pairing of an integer banner value with content text.
 */
package com.syleto.recorder.model.model

data class IntroData(var banner: Int, var content: String) {
    companion object
}
