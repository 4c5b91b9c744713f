package app.participant

import java.io.File

/**
 * Pairs a file with a display label.
 */
class FileSnapshot(
    val file: File,
    val label: String,
) {
    val fileName: String get() = file.name
    /**
     * Loads the whole file into memory on every call.
     */
    fun readBytes(): ByteArray = file.readBytes()
}
