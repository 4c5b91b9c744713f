package app.participant.ui

/** A destination of the profile graph, keyed by what it opens: a chat thread ([Chat]) or a panel ([Panel]). */
sealed class ProfileScreen
