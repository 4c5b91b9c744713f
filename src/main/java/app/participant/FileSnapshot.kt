package app.participant

import java.io.File

/**
 * Pairs a file with its MIME type.
 */
class FileSnapshot(
    val file: File,
    val mimeType: String,
) {
    val fileName: String get() = file.name
    /**
     * Loads the whole file into memory on every call.
     */
    fun readBytes(): ByteArray = file.readBytes()
}
