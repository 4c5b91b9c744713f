/*
 * Packs two composable bodies into one callable, chosen by kind, and casts its three untyped slots
 * back when it is invoked. Kind 0 loads the dashboard once and shows ScreenRoute, with navigation
 * going to the nav controller and sign-out to the session store. Kind 1 draws one numbered option
 * chip and, on tap, passes its number and all four states to selectOption.
 */
package app.participant.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cg.avenir.participant.data.SessionStore

// Kind 0 renders the dashboard route, kind 1 renders one entry of the option list.
class RouteContentLambda private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) {
    constructor(
        selectedState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) : this(1, selectedState, firstState, secondState, thirdState)

    /**
     * The view model, nav controller and session store fill the first, second and third slots, and
     * the session state fills state, in the order the kind 0 branch casts them back.
     */
    constructor(
        dashboardVm: DashboardViewModel,
        navController: NavController,
        sessionStore: SessionStore,
        sessionState: MutableState<*>,
    ) : this(0, sessionState, dashboardVm, navController, sessionStore)

    @Composable
    operator fun invoke(scope: Any, argument: Any) {
        when (kind) {
            0 -> {
                val dashboardVm = first as DashboardViewModel
                // Because the key is Unit, the load starts once when this route enters
                // composition, not on every recomposition, and it is not forced.
                LaunchedEffect(Unit) { dashboardVm.loadDashboard(false) }
                val navController = second as NavController
                val sessionStore = third as SessionStore
                ScreenRoute(
                    dashboardVm,
                    { route: String -> navController.navigate(route) },
                    { clearSession(sessionStore, state) },
                )
            }
            else -> {
                // argument is a zero-based index, but the chip's number is one-based, so index 0
                // shows optionLabels[0] and is selected when the state holds 1.
                val index = argument as Int
                val number = index + 1
                val label = optionLabels[index]
                val selected = (state.value as Int?) == number
                OptionChip(
                    label,
                    selected,
                    Modifier.size(64.dp),
                    {
                        selectOption(
                            number,
                            state,
                            first as MutableState<*>,
                            second as MutableState<*>,
                            third as MutableState<*>,
                        )
                    },
                )
            }
        }
    }
}
