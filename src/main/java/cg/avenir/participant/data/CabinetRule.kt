package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A rule of the movement.
 */
@Serializable
data class CabinetRule(
    val code: String = "",
    val title: String = "",
    val body: String = ""
)
