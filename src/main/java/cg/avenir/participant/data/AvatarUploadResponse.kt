package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Réponse à l'envoi de l'avatar d'un participant.
 *
 * Tous les champs sont optionnels.
 */
@Serializable
data class AvatarUploadResponse(
    val ok: Boolean = false,
    val avatarUrl: String? = null,
    val pointsAwarded: Int? = null,
    val alreadyCredited: Boolean? = null,
    val message: String? = null,
)
