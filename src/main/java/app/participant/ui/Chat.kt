/*
 * A ProfileScreen case that carries one thread string and compares by value.
 */
package app.participant.ui

internal data class Chat(val thread: String) : ProfileScreen()
