/*
 * Serializable prize record; default values let decoding succeed when any field is missing.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class LotteryPrize(
    val place: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null,
)
