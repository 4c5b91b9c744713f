/*
 * Sealed, so a when over an entry's target can cover all four cases without an else branch.
 */
package app.participant.ui

/** Where an inbox entry leads: a mission (by number), a menu panel (by route), a chat thread, or nowhere. */
sealed class InboxTarget {
    data class Mission(val number: Int) : InboxTarget()
    data class Panel(val panelId: String) : InboxTarget()
    data class ChatRoute(val thread: String) : InboxTarget()
    data object None : InboxTarget()
}
