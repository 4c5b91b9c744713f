package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A headquarters (QG) that a participant may join.
 */
@Serializable
data class HeadquartersRow(
    val number: String = "",
    val name: String? = null,
    val label: String = "",
    val city: String? = null,
    val department: String? = null
)
