/*
 * Value holder for a label, a url and two boolean flags.
 */
package app.participant.ui

data class InsigniaArt(
    val label: String,
    val url: String,
    val assigned: Boolean,
    val placeholder: Boolean
)
