/*
 * Immutable reaction description; equality compares key, glyph, label and flag.
 */
package app.participant.ui

data class ReactionSpec(val key: String, val glyph: String, val label: String, val flag: Boolean)
