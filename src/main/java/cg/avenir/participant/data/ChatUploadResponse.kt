package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Réponse à l'envoi d'une pièce jointe de la messagerie. */
@Serializable
data class ChatUploadResponse(
    val ok: Boolean = false,
    val attachment: ChatAttachment? = null,
    val message: String? = null,
)
