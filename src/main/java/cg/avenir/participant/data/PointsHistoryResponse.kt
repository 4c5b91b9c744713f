/*
 * Describes a serializable points-history reply with a success flag, entries, optional balance and
 * message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys decode to false, empty or null.
 */
@Serializable
data class PointsHistoryResponse(
    val ok: Boolean = false,
    val entries: List<PointsHistoryEntry> = emptyList(),
    val balance: Balance? = null,
    val message: String? = null,
)
