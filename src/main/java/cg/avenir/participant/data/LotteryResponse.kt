/*
 * Carries one decoded lottery reply: its phase, tickets, winners, prizes, past draws, and an
 * optional period and message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the decoded input takes it; for example,
 * phase becomes "waiting".
 */
@Serializable
data class LotteryResponse(
    val ok: Boolean = false,
    val phase: String = "waiting",
    val ticketCount: Int = 0,
    val tickets: List<LotteryTicket> = emptyList(),
    val winners: List<LotteryWinner> = emptyList(),
    val prizes: List<LotteryPrize> = emptyList(),
    val history: List<LotteryDraw> = emptyList(),
    val period: LotteryPeriod? = null,
    val message: String? = null
)
