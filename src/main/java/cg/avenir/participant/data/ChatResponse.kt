/*
 * Carries one serialized chat reply; each field has a default, so missing keys still decode.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatResponse(
    val ok: Boolean = false,
    val messages: List<ChatMessage> = emptyList(),
    val unread: Int = 0,
    val threadKey: String? = null,
    val readonly: Boolean = false,
    val message: String? = null,
)
