/*
 * Claims the daily login reward on the IO dispatcher, stores the reply, updates the points
 * counter, and shows a status in profileDraftState for 2.2 seconds.
 */
package app.participant.ui

import cg.avenir.participant.data.DailyLoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun claimDailyPoints(viewModel: DashboardViewModel) {
    viewModel.loadingState.value = true
    // Clearing the message first keeps an earlier status from lingering during the request.
    viewModel.profileDraftState.value = ""
    withContext(Dispatchers.IO, ClaimDailyLoginAction(viewModel, null) as suspend CoroutineScope.() -> Result<DailyLoginResponse>).onSuccess { result ->
        viewModel.dailyLoginState.value = result
        if (result.ok) {
            // A positive balance replaces the counter. Otherwise the larger of pointsAwarded and
            // claimablePoints is added: awarded 5, claimable 10 and counter 40 give 50.
            if (result.balanceAvailable > 0) {
                viewModel.counterState.intValue = result.balanceAvailable.toInt()
            } else {
                val awarded = if (result.pointsAwarded < result.claimablePoints) {
                    result.claimablePoints
                } else {
                    result.pointsAwarded
                }
                viewModel.counterState.intValue = viewModel.counterState.intValue + awarded
            }
            viewModel.profileDraftState.value = result.message ?: "+${result.pointsAwarded} pts"
        } else if (result.claimedToday) {
            viewModel.profileDraftState.value = result.message ?: "Points déjà récupérés."
        } else {
            viewModel.profileDraftState.value = result.message ?: "Impossible."
            // Only a refusal that is not a repeat claim reloads sanctions.
            viewModel.loadSanctions()
        }
    }.onFailure {
        viewModel.profileDraftState.value = "Réseau indisponible."
    }
    // Loading ends before the delay, so the message stays without the loading flag.
    viewModel.loadingState.value = false
    // Keep the status message visible briefly before clearing it.
    delay(2200)
    viewModel.profileDraftState.value = ""
}
