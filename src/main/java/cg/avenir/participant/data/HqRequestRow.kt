package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A request to join a headquarters.
 */
@Serializable
data class HqRequestRow(
    val id: String = "",
    val headquartersNumber: String = "",
    val status: String = "",
    val createdAt: String = ""
)
