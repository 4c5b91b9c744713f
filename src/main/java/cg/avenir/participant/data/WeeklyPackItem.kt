package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A task of the week and the route that opens it.
 */
@Serializable
data class WeeklyPackItem(
    val title: String = "",
    val pointsLabel: String = "",
    val kind: String = "",
    val route: String = ""
)
