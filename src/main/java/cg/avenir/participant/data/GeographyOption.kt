/*
 * Serializable department and nearest-center pair whose defaults let decoding succeed when either
 * field is absent.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class GeographyOption(
    val department: String = "",
    val nearestCenter: String = ""
)
