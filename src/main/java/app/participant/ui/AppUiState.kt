package app.participant.ui

/**
 * Overlays shared by the home and menu routes (one state for both, see AppNavGraphBuilder): the Mentor panel
 * and the Guide.
 */
data class AppUiState(val mentorOpen: Boolean = false, val guideOpen: Boolean = false)
