package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A validated mission (or a good deed, kind "good_deed").
 */
@Serializable
data class ArchiveTask(
    val missionNumber: Int = 0,
    val title: String = "",
    val kind: String = "",
    val completedAt: String? = null,
    val hours: Double = 0.0,
    val points: Double = 0.0,
    val illustrationUrl: String? = null
)
