/*
 * Gives a badge an id, label and path, plus a predicate that picks the Memberships it applies to.
 */
package app.participant.ui

data class StatusBadge(
    val id: String,
    val label: String,
    val path: String,
    val match: (Membership) -> Boolean,
)
