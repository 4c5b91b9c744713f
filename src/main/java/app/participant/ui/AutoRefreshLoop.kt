/*
 * Forces a dashboard refresh at once, then again every 20 seconds until the calling coroutine is
 * cancelled.
 */
package app.participant.ui

import kotlinx.coroutines.delay

class AutoRefreshLoop(
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        viewModel.requestRefresh(force = true)
        while (true) {
            delay(20_000L)
            viewModel.requestRefresh(force = true)
        }
    }
}
