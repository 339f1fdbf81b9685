/*
 * Holds a file path and whether that file is an image.
 */
package com.syleto.recorder.model.model

data class Paths(
    var filePath: String = "",
    var isImageFile: Boolean = false
)
