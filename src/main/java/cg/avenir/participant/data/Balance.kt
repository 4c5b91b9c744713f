/*
 * Serializable point balance; each amount is null when absent from the JSON.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable data class Balance(
    val total: Double? = null, val reserved: Double? = null, val available: Double? = null,
)
