/*
 * An `OutputStream` that writes to either a `FileOutputStream` (mode 0) or an okio `Buffer` (mode
 * 1). The mode is fixed by the constructor.
 */
package app.callbacks

import java.io.FileOutputStream
import java.io.OutputStream
import okio.Buffer

class SinkOutputStream : OutputStream {
    val mode: Int
    val target: Any

    constructor(stream: FileOutputStream) {
        mode = 0
        target = stream
    }

    constructor(sink: Buffer) {
        mode = 1
        target = sink
    }

    /**
     * In mode 1, the base `write(b)` forwards to `write(b, 0, b.size)`, which reaches the buffer.
     */
    override fun write(b: ByteArray) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b, off, len)
            else -> (target as Buffer).write(b, off, len)
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b)
            else -> (target as Buffer).writeByte(b)
        }
    }

    /**
     * Neither the file stream nor the buffer is closed here. The caller still owns it.
     */
    override fun close() {
        // Closing this stream leaves the underlying target open.
    }

    /**
     * Only the file stream is flushed. Writes to the buffer are already held in memory.
     */
    override fun flush() {
        when (mode) {
            0 -> (target as FileOutputStream).flush()
            else -> {
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "${target}.outputStream()"
            else -> super.toString()
        }
    }
}
