package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A prize of the catalogue.
 */
@Serializable
data class PrizeRow(
    val slug: String? = null,
    val title: String? = null,
    val costPoints: Double? = null,
    val imageUrl: String? = null
)
