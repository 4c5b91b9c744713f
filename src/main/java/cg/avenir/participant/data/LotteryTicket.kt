package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Représente un ticket de loterie.
 */
@Serializable
data class LotteryTicket(
    val id: String = "",
    val ticketCode: String = "",
    val sourceTaskNumber: Int = 0,
    val status: String = "active",
    val prizePlace: Int? = null
)
