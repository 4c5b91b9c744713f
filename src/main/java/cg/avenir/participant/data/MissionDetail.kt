package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Détail d'une mission.
 * `repeatable` indique un type de mission répétable.
 */
@Serializable
data class MissionDetail(
    val missionNumber: Int = 0,
    val repeatable: Boolean = false,
    val title: String = "",
    val category: String? = null,
    val hours: Double? = null,
    val basePoints: Double? = null,
    val illustrationUrl: String? = null,
    val taskDescription: String? = null,
    val taskAddress: String? = null,
    val steps: List<String> = emptyList(),
    val validation: List<String> = emptyList(),
)
