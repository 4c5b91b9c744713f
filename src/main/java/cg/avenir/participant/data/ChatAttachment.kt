package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A file attached to a chat message, as uploaded to the messenger.
 */
@Serializable
data class ChatAttachment(
    val bucket: String = "",
    val path: String = "",
    val name: String = "",
    val mimeType: String? = null,
    val size: Long? = null,
    val url: String? = null
)
