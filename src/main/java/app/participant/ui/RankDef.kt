/*
 * Immutable rank record; data-class equality compares all four strings.
 */
package app.participant.ui

internal data class RankDef(
    val slug: String,
    val fr: String,
    val ru: String,
    val file: String
)
