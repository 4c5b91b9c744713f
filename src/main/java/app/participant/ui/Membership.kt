package app.participant.ui

/**
 * What a [StatusBadge] matches: a status title of the participant ("Activiste du QG national", "Spécialiste
 * médias", ...), as the role matchers of the badges read it.
 */
typealias Membership = String
