package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A server notice of the inbox; unread while readAt is blank.
 */
@Serializable
data class NoticeRow(
    val id: String = "",
    val title: String = "",
    val body: String = "",
    val eventType: String? = null,
    val missionNumber: Int? = null,
    val createdAt: String? = null,
    val readAt: String? = null
)
