/*
 * Holds one inbox entry with its read flag, target and sort key.
 */
package app.participant.ui

data class InboxItem(val id: String, val title: String, val body: String, val whenLabel: String, val unread: Boolean, val target: InboxTarget, val sortKey: String)
