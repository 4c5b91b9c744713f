package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Réponse du compteur de partages. */
@Serializable
data class NewsShareResponse(
    val ok: Boolean = false,
    val shareCount: Int = 0,
    /** Message renvoyé par le serveur, optionnel. */
    val message: String? = null,
)
