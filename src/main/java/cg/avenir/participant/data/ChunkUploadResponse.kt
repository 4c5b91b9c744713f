/*
 * Serializable chunk upload result; any key missing from decoded JSON falls back to false or null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class ChunkUploadResponse(
    val ok: Boolean = false,
    val done: Boolean = false,
    val finalPath: String? = null,
    val file: MediaFile? = null,
    val message: String? = null
)
