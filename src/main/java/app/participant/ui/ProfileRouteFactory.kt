/*
 * Chooses which dashboard screen to compose based on the route number given at construction. Each
 * screen gets the shared view model and navigation callbacks built from the same controller with
 * fixed integer arguments.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class ProfileRouteFactory(
    private val routeId: Int,
    private val viewModel: DashboardViewModel,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any routeId other than 0 to 4 falls through to the requests list.
        when (routeId) {
            0 -> CategoryFilteredList(viewModel, DestinationNavigator(navigator, 7), NavigateAction2(navigator, 0))
            1 -> MissionsScreen(viewModel, DestinationNavigator(navigator, 8), NavigateAction2(navigator, 1))
            2 -> MissionsRewardsSection(viewModel, NavigateAction2(navigator, 8), NavigateAction2(navigator, 9))
            // Because the LaunchedEffect is keyed on Unit, the rewards refresh runs once when this
            // route enters composition, not on every recomposition.
            3 -> { LaunchedEffect(Unit) { viewModel.refreshRewards() } ; lotteryScreen(viewModel, 0, NavigateAction2(navigator, 11), NavigateAction2(navigator, 12)) }
            4 -> lotteryScreen(viewModel, 2, NavigateAction2(navigator, 13), NavigateAction2(navigator, 14))
            else -> HqRequestsList(viewModel, NavigateAction2(navigator, 13), DestinationNavigator(navigator, 13))
        }
    }
}
