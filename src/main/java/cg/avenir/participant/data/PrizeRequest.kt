package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A participant's request for a prize; its points stay held while it is open.
 */
@Serializable
data class PrizeRequest(
    val id: String? = null,
    val prizeSlug: String? = null,
    val prizeTitle: String? = null,
    val costPoints: Double? = null,
    val status: String? = null,
    val imageUrl: String? = null,
    val pickupInfo: String? = null,
    val pickupAddress: String? = null
) {
    fun displayTitle(): String = prizeTitle?.takeIf { it.isNotBlank() } ?: prizeSlug.orEmpty()

    fun displayPoints(): Double = costPoints ?: 0.0
}
