package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Fiche détaillée du participant.
 * Tous les champs sont optionnels (null par défaut).
 */
@Serializable
data class ProfileExtra(
    val additionalStatus: String? = null,
    val rankName: String? = null,
    val statusName: String? = null,
    val coefficient: Double? = null,
    val rankCoefficient: Double? = null,
    val hqNumber: String? = null,
    val department: String? = null,
    val nearestCenter: String? = null,
    val registeredAt: String? = null,
    val issueDate: String? = null,
    val hours: Double? = null,
    val missionsDone: Double? = null,
    val prizePointsSpent: Double? = null,
    val prizesUsd: Double? = null,
    val phone: String? = null,
    val whatsapp: String? = null,
)
