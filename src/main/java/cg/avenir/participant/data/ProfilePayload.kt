package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The participant's profile inside /api/mobile/me; every field optional.
 */
@Serializable
data class ProfilePayload(
    val participantNumber: String? = null,
    val fullName: String? = null,
    val rankName: String? = null,
    val statusName: String? = null,
    val additionalStatus: String? = null,
    val hqNumber: String? = null,
    val coefficient: Double? = null,
    val rankCoefficient: Double? = null,
    val hours: Double? = null,
    val missionsDone: Double? = null,
    val department: String? = null,
    val nearestCenter: String? = null,
    val phone: String? = null,
    val whatsapp: String? = null,
    val prizePointsSpent: Double? = null,
    val prizesUsd: Double? = null,
    val registeredAt: String? = null,
    val issueDate: String? = null,
    val avatarUrl: String? = null,
    val balance: Balance? = null
)
