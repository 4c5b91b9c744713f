/*
 * A chat message record that kotlinx.serialization can encode and decode; properties missing from
 * decoded input take their defaults.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so ChatMessage() gives an empty message with senderKind "system",
 * mine false and viewCount 0.
 */
@Serializable
data class ChatMessage(
    val id: String = "",
    val senderKind: String = "system",
    val senderLabel: String = "",
    val body: String = "",
    val createdAt: String = "",
    val mine: Boolean = false,
    val attachments: List<ChatAttachment> = emptyList(),
    val reactions: Map<String, List<String>> = emptyMap(),
    val viewCount: Int = 0,
)
