/*
 * Holds a guest support reply decoded through kotlinx.serialization.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply missing keys still decodes, with ok false and messages
 * empty.
 */
@Serializable
data class GuestSupportResponse(
    val ok: Boolean = false,
    val owner: String? = null,
    val guestToken: String? = null,
    val messages: List<GuestSupportMessage> = emptyList(),
    val message: String? = null
)
