/*
 * Plain value holder pairing an id and index with a display label and hint.
 */
package app.participant.ui

data class CabinetPanel(
    val id: String,
    val index: String,
    val label: String,
    val hint: String,
)
