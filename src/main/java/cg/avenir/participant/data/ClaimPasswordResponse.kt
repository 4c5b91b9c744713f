/*
 * Serializable password claim result; any key missing from decoded JSON falls back to false or
 * null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class ClaimPasswordResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val participantNumber: String? = null,
    val participantName: String? = null,
    val password: String? = null
)
