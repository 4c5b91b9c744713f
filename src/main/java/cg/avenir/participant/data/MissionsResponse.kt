/*
 * Carries an ok flag, a MissionRow list and an optional message; keys missing from the input take
 * their defaults.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class MissionsResponse(
    val ok: Boolean = false,
    val missions: List<MissionRow> = emptyList(),
    val message: String? = null,
)
