/*
 * Builds the screen for one navigation route, with each instance fixed to one route by its label.
 * The first constructor sets label 0, the third sets 4, and the second takes it from the caller.
 * invoke switches on label and builds the matching screen composable. It passes that screen
 * callbacks made from NavigateAction2, with a numeric code, or from PopToHomeAction.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import cg.avenir.participant.data.AvenirApi

/** Construit l'écran d'une route de navigation ; [label] choisit la route. */
internal class NavRouteBuilder {
    /**
     * Branch chosen in invoke: 0 chat, 1 SurveyScreen, 2 SurveyScreen2, 3 FormationSurvey, and any
     * other value the proof page.
     */
    private val label: Int
    private val viewModel: DashboardViewModel
    private val api: AvenirApi
    private val navController: androidx.navigation.NavController

    internal constructor(
        viewModel: DashboardViewModel,
        api: AvenirApi,
        navController: androidx.navigation.NavController,
    ) {
        label = 0
        this.viewModel = viewModel
        this.api = api
        this.navController = navController
    }

    internal constructor(
        api: AvenirApi,
        navController: androidx.navigation.NavController,
        viewModel: DashboardViewModel,
        label: Int,
    ) {
        this.label = label
        this.api = api
        this.navController = navController
        this.viewModel = viewModel
    }

    internal constructor(
        api: AvenirApi,
        viewModel: DashboardViewModel,
        navController: androidx.navigation.NavController,
    ) {
        // Value 4 matches no explicit branch, so this constructor always leads to the proof page
        // in the else branch.
        label = 4
        this.api = api
        this.viewModel = viewModel
        this.navController = navController
    }

    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        when (label) {
            0 -> {
                // A missing "thread" argument opens the "support" thread.
                val thread = navBackStackEntry.arguments?.getString("thread") ?: "support"
                // The name falls back from the profile's fullName to participantName, then to an
                // empty string when neither is present.
                val fullName = viewModel.me?.profile?.fullName
                    ?: viewModel.me?.participantName
                    ?: ""
                // Remembered with navController as key, so the callback keeps its identity across
                // recompositions and is rebuilt only for a new controller.
                val back = remember(navController) { NavigateAction2(navController, 2) as () -> Unit }
                val openProfile = remember(navController) { NavigateAction2(navController, 3) as () -> Unit }
                val participantNumber = viewModel.me?.profile?.participantNumber ?: ""
                ChatScreen(api, thread, fullName, back, openProfile, participantNumber)
            }

            1 -> {
                val openProfile = remember(navController) { NavigateAction2(navController, 4) as () -> Unit }
                // Keyed on both viewModel and navController because PopToHomeAction holds both.
                val openMissions = remember(viewModel, navController) {
                    PopToHomeAction(viewModel, navController, 0)
                }
                SurveyScreen(api, openProfile, openMissions)
            }

            2 -> {
                val openProfile = remember(navController) { NavigateAction2(navController, 5) as () -> Unit }
                val openMissions = remember(viewModel, navController) {
                    PopToHomeAction(viewModel, navController, 1)
                }
                SurveyScreen2(api, openProfile, openMissions)
            }

            3 -> {
                val openProfile = remember(navController) { NavigateAction2(navController, 6) as () -> Unit }
                val openMissions = remember(viewModel, navController) {
                    PopToHomeAction(viewModel, navController, 2)
                }
                FormationSurvey(api, openProfile, openMissions)
            }

            else -> {
                // Without an "id" argument, this composable returns early and draws nothing for
                // the entry.
                val id = navBackStackEntry.arguments?.getString("id") ?: return
                val popToHome = remember(viewModel, navController) {
                    PopToHomeAction(viewModel, navController, 3)
                }
                val openSurvey = remember(navController) { NavigateAction2(navController, 10) as () -> Unit }
                ProofPage(id, api, viewModel, navController)
            }
        }
    }
}
