/*
 * Acts as a one-argument callback whose meaning depends on destinationId: p1 is cast to a
 * NavOptionsBuilder, a String or an Int to suit the id, so an argument of the wrong type throws
 * ClassCastException. Ids 2, 4, 10 and 12 pass a tab route to navigateToTab; ids 3 and 5 to 11
 * build mission, chat or proof routes from p1.
 */
package app.participant.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

// Kinds 0 and 1 configure navigation options; the other kinds navigate to a route.
class DestinationNavigator(
    val navController: NavController,
    val destinationId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (destinationId) {
            // Pops to the graph's start destination while saving the popped entries' state, and
            // restores state saved earlier for the target, so moving between tabs keeps each one's
            // back stack; launchSingleTop avoids stacking a second copy.
            0 -> {
                (p1 as NavOptionsBuilder).apply {
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    restoreState = true
                    launchSingleTop = true
                }
            }
            // Same pop target, but without saveState or restoreState, so entries above the start
            // destination are dropped for good.
            1 -> {
                (p1 as NavOptionsBuilder).apply {
                    popUpTo(navController.graph.findStartDestination().id)
                    launchSingleTop = true
                }
            }
            2 -> {
                navigateToTab(navController, p1 as String)
            }
            3 -> {
                val missionId = p1 as Int
                // Only this id guards the mission id: 0 or -1 leaves navigation untouched, while
                // 12 opens mission/12.
                if (missionId > 0) {
                    navController.navigate("mission/$missionId")
                }
            }
            4 -> {
                navigateToTab(navController, p1 as String)
            }
            5 -> {
                navController.navigate("chat/${p1 as String}")
            }
            6 -> {
                navController.navigate("proof/${p1 as String}")
            }
            7 -> {
                navController.navigate("mission/${p1 as Int}")
            }
            8 -> {
                navController.navigate("mission/${p1 as Int}")
            }
            9 -> {
                navController.navigate("chat/${p1 as String}")
            }
            10 -> {
                navigateToTab(navController, p1 as String)
            }
            11 -> {
                navController.navigate("proof/${p1 as String}")
            }
            12 -> {
                navigateToTab(navController, p1 as String)
            }
            else -> {
                // Any id above 12, or below 0, expects p1 to be a String route.
                val route = p1 as String
                // These three routes go straight to navigate(); every other route goes through
                // navigateToTab.
                when (route) {
                    "formation", "choisis", "activiste" -> navController.navigate(route)
                    else -> navigateToTab(navController, route)
                }
            }
        }
    }
}
