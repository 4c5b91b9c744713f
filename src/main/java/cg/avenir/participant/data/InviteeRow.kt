package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Lecture d'un verrou d'invité. */
@Serializable
data class InviteeRow(
    val inviteeNumber: String = "",
    val lockedAt: String? = null,
)
