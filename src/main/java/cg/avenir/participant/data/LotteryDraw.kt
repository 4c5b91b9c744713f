package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Lecture d'un tirage réalisé. */
@Serializable
data class LotteryDraw(
    val periodId: String = "",
    val title: String = "",
    val yearMonth: String = "",
    val drawnAt: String? = null,
    val winners: List<LotteryDrawWinner> = emptyList(),
)
