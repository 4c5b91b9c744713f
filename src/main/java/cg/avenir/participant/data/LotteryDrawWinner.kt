/*
 * Holds one lottery draw winner decoded from JSON, accepting snake_case or camelCase keys for both
 * codes.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Absent keys decode to the defaults: place 0 and empty strings.
 */
@Serializable
data class LotteryDrawWinner(
    val place: Int = 0,
    @JsonNames("ticket_code")
    val ticketCode: String = "",
    @JsonNames("participant_number")
    val participantNumber: String = "",
)
