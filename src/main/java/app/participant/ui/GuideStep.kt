/*
 * Holds a guide step's title, body text and an optional route.
 */
package app.participant.ui

data class GuideStep(val title: String, val body: String, val route: String?)
