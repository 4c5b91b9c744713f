/*
 * Serializable result carrying a success flag, counts, share strings, invitee rows and an optional
 * message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when keys are absent.
 */
@Serializable
data class ReferralResponse(
    val ok: Boolean = false,
    val invitedCount: Int = 0,
    val referralPoints: Int = 0,
    val rates: List<Int> = emptyList(),
    val shareUrl: String? = null,
    val sharePath: String? = null,
    val invitees: List<InviteeRow> = emptyList(),
    val message: String? = null,
)
