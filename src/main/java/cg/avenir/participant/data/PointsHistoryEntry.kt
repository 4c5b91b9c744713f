package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A movement of points.
 */
@Serializable
data class PointsHistoryEntry(
    val id: String = "",
    val label: String = "",
    val detail: String? = null,
    val occurredAt: String = "",
    val amount: Double = 0.0,
    val kind: String? = null
)
