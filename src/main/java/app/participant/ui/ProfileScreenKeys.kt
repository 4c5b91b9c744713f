package app.participant.ui

/** A text row of the profile lists is its own key. */
fun ProfileScreen.Companion.keyFor(row: String): String = row
