/*
 * Cancels an order off the main thread. It sets busyState, clears the message text, runs
 * CancelPrizeAction on the IO dispatcher, then clears busyState and shows the outcome through
 * setSearchQuery. A successful cancellation also triggers a refresh, and a failed Result shows a
 * network message instead.
 */
package app.participant.ui

import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CancelOrderJob(viewModel: DashboardViewModel, orderId: String) {
    viewModel.busyState.value = true
    viewModel.setSearchQuery("")
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, CancelPrizeAction(viewModel, orderId, null) as suspend CoroutineScope.() -> Result<OkMessage>)
    viewModel.busyState.value = false
    val okMessage = result.getOrNull()
    if (okMessage != null) {
        var str = okMessage.message
        if (str == null) {
            // A missing server message falls back to a fixed text chosen by ok.
            str = if (okMessage.ok) "Commande annulée." else "Impossible."
        }
        viewModel.setSearchQuery(str)
        if (okMessage.ok) {
            viewModel.requestRefresh(false)
        }
    }
    if (result.isFailure) {
        viewModel.setSearchQuery("Réseau indisponible.")
    }
}
