/*
 * Holds a decoded notices reply; absent fields default to false and an empty list.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class NoticesResponse(
    val ok: Boolean = false,
    val notifications: List<NoticeRow> = emptyList()
)
