/*
 * Pairs a line of text with a mine flag saying whose line it is.
 */
package app.participant.ui

data class AssistLine(val mine: Boolean, val text: String)
