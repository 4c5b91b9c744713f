/*
 * Uploads every selected photo and then every video, one request at a time. Each returned file is
 * turned into a MediaFile, and all of them are finally submitted with the story text. Everything
 * runs inside runCatching, so the first failed check or upload stops the remaining work and the
 * caller receives a failed Result.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import app.participant.FileSnapshot
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MediaFile

/** Accepte JPEG, PNG, WebP. Rejette SVG, GIF, HEIC. */
private fun normalizeMimeType(file: FileSnapshot, isVideo: Boolean): String {
    // Example: "IMAGE/JPG;q=1" becomes "image/jpg", which the mapping below turns into
    // "image/jpeg".
    val raw = (file.mimeType).lowercase().takeWhile { it != ';' }
    return if (!isVideo) when (raw) {
        "image/jpeg", "image/jpg" -> "image/jpeg"
        "image/png"  -> "image/png"
        "image/webp" -> "image/webp"
        else -> error("Format non pris en charge. Choisissez JPG, PNG ou WEBP.")
    } else when (raw) {
        "video/mp4", "video/webm", "video/quicktime" -> raw
        else -> error("Vidéo non prise en charge. Choisissez MP4, WEBM ou MOV.")
    }
}

suspend fun uploadProofFilesJob(api: AvenirApi, applicationId: String, story: String, photos: MutableState<List<FileSnapshot>>, videos: MutableState<List<FileSnapshot>>) = runCatching {

    val uploadedPhotos = photos.value.map { file ->
        val mime = normalizeMimeType(file, false)
        // This runs after the format check, so a wrong type is reported before an empty file.
        // File.length() also returns 0 for a missing file.
        check(file.file.length() > 0L) { "Le fichier sélectionné est vide." }
        val resp = api.uploadProofFile(applicationId, file, mime, "photos")
        // A null file in the response fails with the server message, or with the fixed text when
        // that message is null too.
        resp.file ?: error(resp.message ?: "Téléversement photo refusé.")
    }.map { media ->
        MediaFile(
            path = media.path,
            name = media.name,
            type = media.type,
            size = media.size,
        )
    }

    val uploadedVideos = videos.value.map { file ->
        val mime = normalizeMimeType(file, true)
        check(file.file.length() > 0L) { "Le fichier sélectionné est vide." }
        val resp = api.uploadProofFile(applicationId, file, mime, "videos")
        resp.file ?: error(resp.message ?: "Téléversement vidéo refusé.")
    }.map { media ->
        MediaFile(
            path = media.path,
            name = media.name,
            type = media.type,
            size = media.size,
        )
    }

    // Reached only when every upload succeeded. Its return value becomes the value of the Result.
    api.submitProof(
        applicationId = applicationId,
        photos = uploadedPhotos,
        videos = uploadedVideos,
        text = story,
    )
}
