package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The messenger threads with their unread counts.
 */
@Serializable
data class ChatHubResponse(
    val ok: Boolean = false,
    val threads: List<ChatThreadPreview> = emptyList(),
    val unread: Int = 0,
    val message: String? = null
)
