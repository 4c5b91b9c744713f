/*
 * Supplies a navigation destination's content. Kind 0 starts a list load and shows the missions
 * screen, and any other kind shows the rules page.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry

class MissionsRouteLambda(
    val dashboardViewModel: DashboardViewModel, val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
        0 -> {
            // Because the key is Unit, the load runs once when this enters composition and is not
            // restarted on recomposition.
            LaunchedEffect(Unit, LoadListJob(dashboardViewModel, null))
            MissionsScreen(dashboardViewModel)
        }
        else -> {
            RulesPage(dashboardViewModel, false)
        }
    }
    }
}
