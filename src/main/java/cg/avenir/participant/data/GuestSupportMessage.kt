package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A message of the support conversation before login.
 */
@Serializable
data class GuestSupportMessage(
    val id: String = "",
    val body: String = "",
    val createdAt: String = "",
    val senderKind: String = "",
    val senderLabel: String = "",
    val mine: Boolean = false
)
