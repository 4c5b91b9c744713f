package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The prize catalogue, the participant's requests and the balance.
 */
@Serializable
data class PrizesResponse(
    val ok: Boolean = false,
    val catalog: List<PrizeRow> = emptyList(),
    val requests: List<PrizeRequest> = emptyList(),
    val balance: Balance? = null,
    val message: String? = null
)
