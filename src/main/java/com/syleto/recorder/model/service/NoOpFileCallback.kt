/*
 * Accepts a downloaded file and does nothing with it.
 */
package com.syleto.recorder.model.service

import java.io.File

object NoOpFileCallback : (File) -> Unit {
    override fun invoke(file: File) { }
}
