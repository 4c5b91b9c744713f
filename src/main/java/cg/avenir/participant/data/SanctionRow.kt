package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * A warning or sanction on the account.
 */
@Serializable
data class SanctionRow(
    val id: String = "",
    val reason: String = "",
    val status: String = "",
    val sourceSlug: String? = null
)
