package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Représente un gagnant de la loterie.
 */
@Serializable
data class LotteryWinner(
    val place: Int = 0,
    val ticketCode: String = "",
    val isMine: Boolean = false
)
