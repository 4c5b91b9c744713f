/*
 * Serializable upload result; absent fields decode as false and null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class UploadResponse(
    val ok: Boolean = false,
    val file: MediaFile? = null,
    val message: String? = null
)
