/*
 * Immutable set of one person's profile fields and counters. Name, id, status line and location
 * fields may be null, while rank, statuses and numbers may not.
 */
package app.participant.ui

internal data class PersonnelSnapshot(
    val name: String?,
    val id: String?,
    val statusLine: String?,
    val department: String?,
    val city: String?,
    val hqLabel: String?,
    val rankName: String,
    val primaryStatus: String,
    val additionalStatus: String,
    val points: Int,
    val missions: Int,
    val hours: Int,
    val referralPoints: Int,
    val coefficient: Double,
)
