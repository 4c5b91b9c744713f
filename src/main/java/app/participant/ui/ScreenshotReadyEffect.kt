package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun ScreenshotReadyEffect(automation: ScreenshotAutomation?, viewModel: DashboardViewModel, navigator: NavController, startedState: MutableState<Boolean>, readyState: MutableState<Boolean>) {
    // Nothing runs when there is no automation, when it has not started, when a dialog is open, or when
    // the route has already been reported ready.
    val active = automation ?: return
    if (!startedState.value || viewModel.dialogState.value || readyState.value) {
        return
    }
    when {
        // Chat routes and the menu route navigate with no options. Every other route opens as a tab.
        active.route.startsWith("chat/", false) -> navigator.navigate(active.route)
        active.route == "menu" -> navigator.navigate("menu")
        else -> {
            navigateToTab(navigator, active.route)
        }
    }
    // This waits 2.2 s so the screen can settle before READY is logged. readyState is then set, so
    // the same route is not reported twice.
    delay(2_200L)
    AppUtils.logMessage("AvenirScreenshot", "READY:${active.route}", false)
    readyState.value = true
}
