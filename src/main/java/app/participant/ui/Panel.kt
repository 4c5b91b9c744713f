/*
 * ProfileScreen subtype carrying only an id, compared by that id.
 */
package app.participant.ui

data class Panel(val id: String) : ProfileScreen()
