/*
 * Bundles a route string with the label and icon shown for it.
 */
package app.participant.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(
    val route: String,
    val label: String,
    val icon: ImageVector,
)
