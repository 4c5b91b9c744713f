/*
 * Fetches the mission on the IO dispatcher, then, after that fetch returns, reloads the dashboard
 * on the caller's context.
 */
package app.participant.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MissionLoader(
    private val repository: DashboardViewModel,
    private val missionId: String,
) {
    private val dispatcher = Dispatchers.IO

    suspend fun load() {
        withContext(dispatcher) {
            fetchMission(repository, missionId)
        }
        repository.loadDashboard()
    }
}
