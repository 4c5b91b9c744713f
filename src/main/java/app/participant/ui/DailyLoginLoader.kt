/*
 * Fetches the daily login response on Dispatchers.IO and stores a non-null result in dashboard
 * state. The refreshing flag is set before the fetch and cleared after it.
 */
package app.participant.ui

import cg.avenir.participant.data.DailyLoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Charge la connexion du jour en arrière-plan et publie la réponse reçue. */
internal class DailyLoginLoader(private val viewModel: DashboardViewModel) {
    suspend fun load() {
        viewModel.setRefreshingFlag(true)
        val response: DailyLoginResponse? = withContext(Dispatchers.IO, DailyLoginFetchCoroutine(viewModel, null) as suspend CoroutineScope.() -> DailyLoginResponse?)
        if (response != null) viewModel.dailyLoginState.value = response
        // If the fetch throws, this line is skipped and the flag stays true.
        viewModel.setRefreshingFlag(false)
    }
}
