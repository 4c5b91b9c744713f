/*
 * Serializable summary of one chat thread, with empty or zero defaults for absent fields.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatThreadPreview(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val lastBody: String = "",
    val unread: Int = 0,
)
