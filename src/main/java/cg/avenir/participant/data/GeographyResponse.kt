package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Department and nearest-centre pairs offered at registration.
 */
@Serializable
data class GeographyResponse(
    val ok: Boolean = false,
    val options: List<GeographyOption> = emptyList(),
    val message: String? = null
)
