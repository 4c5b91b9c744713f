/*
 * Holds one mission entry for kotlinx.serialization; every property has a default, so keys missing
 * from the input still decode.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class MissionRow(
    val missionNumber: Int = 0,
    val title: String = "",
    val category: String? = null,
    val hours: Double? = null,
    val basePoints: Double? = null,
    val illustrationUrl: String? = null,
    val taskAddress: String? = null,
)
