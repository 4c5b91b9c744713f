package app.participant.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs the dashboard refresh inside its own coroutine scope.
private fun refreshBlock(viewModel: DashboardViewModel): suspend CoroutineScope.() -> Unit = {
    coroutineScope { viewModel.refresh() }
}
