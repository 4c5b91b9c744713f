/*
 * Holds one application's mission, request and proof review data as decoded from JSON, with
 * snake_case keys mapped to camelCase properties.
 */
package cg.avenir.participant.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class ApplicationBrief(
    val id: String? = null,
    @SerialName("mission_number") val missionNumber: Int? = null,
    @SerialName("mission_title") val missionTitle: String? = null,
    @SerialName("request_status") val requestStatus: String? = null,
    @SerialName("proof_status") val proofStatus: String? = null,
    @SerialName("proof_review_comment") val reviewComment: String? = null,
    // Commentaire global du National (remarque globale), si renseigné.
    @SerialName("national_comment") val nationalComment: String? = null
)
