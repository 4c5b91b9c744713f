/*
 * Decodes a status flag, message, participant fields, csrf and profile; every property has a
 * default, so JSON lacking any key still parses.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val participantNumber: String? = null,
    val participantName: String? = null,
    val csrf: String? = null,
    val profile: ProfilePayload? = null
)
