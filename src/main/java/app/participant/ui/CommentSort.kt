/*
 * Plain value type that pairs an id with a display label and a hint text; as a data class,
 * equality and hashing compare all three fields.
 */
package app.participant.ui

data class CommentSort(val id: String, val label: String, val hint: String)
