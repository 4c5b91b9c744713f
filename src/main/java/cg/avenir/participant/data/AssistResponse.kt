/*
 * Serializable assist reply whose defaults let absent keys decode as false, an empty list or null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class AssistResponse(
    val ok: Boolean = false,
    val messages: List<String> = emptyList(),
    val focus: String? = null,
    val message: String? = null
)
