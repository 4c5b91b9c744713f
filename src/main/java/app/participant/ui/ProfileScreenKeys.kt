package app.participant.ui

/** A text row of the profile lists is its own key. */
fun ProfileScreen.keyFor(row: String): String = row
