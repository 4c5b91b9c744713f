package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Builds the composable screen for one route; routeId picks the screen and every id above 4 falls
 * through to HqRequestsList.
 */
internal class ProfileRouteFactory(
    private val routeId: Int,
    private val viewModel: DashboardViewModel,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (routeId) {
            0 -> CategoryFilteredList(viewModel, NavigateAction(navigator, 7), NavigationAction(navigator, 0))
            1 -> MissionsScreen(viewModel, NavigateAction(navigator, 8), NavigationAction(navigator, 1))
            2 -> MissionsRewardsSection(viewModel, NavigationAction(navigator, 8), NavigationAction(navigator, 9))
            // LaunchedEffect(Unit) runs the refresh once when this route enters composition, not
            // on every recomposition.
            3 -> { LaunchedEffect(Unit) { ProfileRefreshAction(viewModel) } ; lotteryScreen(viewModel, 0, NavigationAction(navigator, 11), NavigationAction(navigator, 12)) }
            4 -> lotteryScreen(viewModel, 2, NavigationAction(navigator, 13), NavigationAction(navigator, 14))
            else -> HqRequestsList(viewModel, NavigateAction(navigator, 13))
        }
    }
}
