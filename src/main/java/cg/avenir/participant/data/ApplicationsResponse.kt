/*
 * Decodes the applications reply; absent keys give ok false, no applications and a null csrf.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationsResponse(
    val ok: Boolean = false,
    val applications: List<ApplicationBrief> = emptyList(),
    val csrf: String? = null
)
