/*
 * Uploads the file snapshot as an avatar and wraps any thrown failure in the returned Result.
 */
package app.participant.ui

import app.participant.FileSnapshot
import cg.avenir.participant.data.AvenirApi

internal class AvatarUploader(
    private val file: FileSnapshot,
    private val api: AvenirApi,
) {
    suspend fun upload() = runCatching {
        val contentType = file.mimeType.substringBefore(';').lowercase()
        // Parameters after ';' are dropped and case is ignored; anything other than webp or png,
        // including an empty type, is sent as image/jpeg.
        val detected = when (contentType) {
            "image/webp" -> "image/webp"
            "image/png" -> "image/png"
            else -> "image/jpeg"
        }
        api.uploadAvatar(file, detected, file.fileName)
    }
}
