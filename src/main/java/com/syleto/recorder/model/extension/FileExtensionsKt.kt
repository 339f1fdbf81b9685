package com.syleto.recorder.model.extension

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Copies file into destFile in 1024-byte chunks, overwriting any existing destination. Returns
 * destFile on success and null on any exception.
 */
suspend fun File.copyFileTo(destFile: File): File? {
    var fileInputStream: FileInputStream? = null
    var fileOutputStream: FileOutputStream? = null
    try {
        fileInputStream = FileInputStream(this)
        fileOutputStream = FileOutputStream(destFile)
        val buffer = ByteArray(1024)
        while (true) {
            val read = fileInputStream.read(buffer)
            // FileInputStream.read returns -1 at end of file, which ends the copy.
            if (read <= 0) {
                fileOutputStream.flush()
                fileOutputStream.close()
                fileInputStream.close()
                return destFile
            }
            fileOutputStream.write(buffer, 0, read)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        runCatching { fileOutputStream?.close() }
        runCatching { fileInputStream?.close() }
    }
}
