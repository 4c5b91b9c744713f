/*
 * Serializable auth reply; every field has a default, so a payload missing keys still decodes,
 * with ok false and the rest null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val sessionToken: String? = null,
    val participantNumber: String? = null,
    val participantName: String? = null,
    val existingParticipantNumber: String? = null
)
